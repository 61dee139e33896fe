package com.obbedor.core.domain.dao;

import com.obbedor.common.exception.DAORuntimeException;
import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.view.page.PageObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * @模块bang
 * @功能描述： 定义 Service 查询的基础方法
 */

public interface IBaseQueryDao {
    /**
     * @功能描述 初始化对象
     * @param entity
     * @throws DAORuntimeException 
     */
    void initialize(Object entity) throws DAORuntimeException ;
    
    /**
     * @功能描述 初始化对象 延迟加载该对象
     * @param entity
     * @param initRelationName 要加载的初始化关系
     * @throws DAORuntimeException 
     */
    void initialize(Object entity, String initRelationName) throws DAORuntimeException;
    
    /**
     * @功能描述 通过实体 和 ID获得实现类
     * @param entity
     * @param id
     * @return   Object 实体类
     * @throw DAORuntimeException 有可能产生序列化异常
     */
    public Object selectOne(final Class entity,Serializable id)  throws DAORuntimeException;
    
    /**   
     * @功能描述 得到 一个类的所有
     * @param 类名称
     * @return   List<Object> 
     */
    public List<Object > selectList(final Class entity)  throws DAORuntimeException;
    
    /**
     * @功能描述 根据传入的order 进行排序
     * @param entity
     * @param orders
     * @return List<Object >
     */
    public List<Object > selectList(final Class entity, final org.hibernate.criterion.Order[] orders);
    /**
     * @功能描述 得到属性名值属性值对应的所有对象 
     * @param entity 实体类
     * @param propertyName 实体类属性名称
     * @param keyValues 属性值集合
     * @return List<Object>
     */
    public List<Object> selectList (Class entity,String propertyName,Serializable[] keyValues);
    
    /**
     * @param filters 查询条件
     */
    public List<?> selectList(Class<?> entityClass, List<Filter> filters) ;
    
    
    /**
     * @功能描述 得到属性名值属性值对应的所有对象
     */
    public List<Object> selectList (Class entity,String propertyName,String[] keyValues);
    

   /**
    * @功能描述 根据命名SQL和查询类型 得到PageObject 或 ControlPage 对应的所有结果集列表
    * @param name
    * @param params
    * @param cPage
    * @return Collection<?>
    */
    public Collection<?> selectListByNamedSQLQuery(final String name,
		    final Map params, Map selectParams,ControlPage cPage);
   /**
    * pageobject
    * @param name
    * @param params
    * @param page
    * @return
    */
   public List selectListByNamedSQLQuery(final String name,
	       final Map params,final PageObject page);
   
   /**
    * 不分页
    */
   public List selectListByNamedSQLQuery(final String name,
	       final Map params);
    

    /**
     * @功能描述 根据泛型  得到这个类中有多少数据
     * @可以进行子类重写
     * @param entity
     * @return
     */
    public int count(final Class entity) throws DAORuntimeException;

    /**
     * @功能描述 根据传入
     * @param sql
     * @param parmMap
     * @return
     */
    public int  count(final String sql,final Map parmMap) throws DAORuntimeException;

    /**
     * @功能描述 计算一段有参数的sql 数据量的查询
     * @param sql
     * @param parmMap
     * @return
     * @throws DAORuntimeException
     */
    
    public int countBySQL(final String sql,final Map parmMap) throws DAORuntimeException;
    
    /**
     * @功能描述 进行SQL查询
     * @param sql
     */
    public void executeQuerySQL( final String sql) throws DAORuntimeException;
    
    
}
