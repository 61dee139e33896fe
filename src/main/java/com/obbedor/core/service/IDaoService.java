package com.obbedor.core.service;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;
import com.obbedor.common.view.page.PageObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 业务服务接口
 */
public interface IDaoService {

	/**
	 * 方法描述：按指定ID取得Entity
	 * @param modelClass 目标类名, id 主键ID
	 * @return Object对象
	 */
	public  Object findEntityByKey(Class<?> modelClass,Serializable id);
	/**
	 * 方法描述：按指定ID取得Entity,并初始化对象-关联属性
	 * @param Class clazz：目标类名 ,id：主键ID,assObjects：关联对象的属性名称
	 * @return Object
	 */
	public Object findEntityAssObjByKey(Class<?> clazz,Serializable id,String[] assObjects);
    /**
     * 
     * 方法描述：查询获取所有的Entity列表  
     * @return List<?> 返回列表
     */
	public  List<?> findAllEntity(Class<?> modelClass);
    /**
     * 
     * 方法描述：查询获取所有的Entity列表,并排序 
     * @return List<?> 返回列表
     */
	public  List<?> findAllEntity(Class<?> modelClass,Order[] orders);
	/**
	 * 方法描述：按指定多个ID获取Entity列表
	 * @param Class clazz：目标类名 String pkName：主键名称 Serializable[] ids：主键ID数组 参数
	 * @return List<?> 返回列表
	 */
	public List<?> findEntityByKey(Class<?> clazz,String pkName,Serializable[] ids); 
	/**
	 * 方法描述：按指定属性名称，属性值获得列表
	 * @param Class modelClass：目标类名,propertyName:目标属性名,value:属性值 参数
	 * @return List<?> 返回列表
	 */
	public List<?> findByPropertyName(Class<?> modelClass,String propertyName,String value);
	
	/**
	 * 方法描述：按过滤条件获得列表
	 * @param Class modelClass：目标类名,List<Filter> filters:查询的过滤条件 参数
	 * @return List<?> 返回列表
	 */
	public List<?> findByPropertyName(Class<?> modelClass,List<Filter> filters);
	/**
	 * 
	 * 方法描述：按过滤条件获得列表,并且排序 
	 */
	public List<?> findByPropertyName(Class<?> modelClass,List<Filter> filters,Order order);
	
	/**
	 * 方法描述：按指定属性名称，多个属性值获得列表
	 * @param Class modelClass：目标类名,propertyName:目标属性名,value:属性值 参数
	 * @return List<?> 返回列表
	 */
	public List<?> findByPropertyName(Class<?> modelClass,String propertyName,String[] value);
	/**
	 * 方法描述：使用指定的命名查询，获得查询后的列表结果
	 * @param String queryName：查询名称,Map<?, ?> queryArgs：查询输入参数列表 参数
	 * @return List<?> 返回列表
	 */
	public List<?> findEntityByNamedSQLQuery(String queryName,Map<?, ?> queryArgs,PageObject pageObject);
	/** 
	 * 方法描述：提供Limit 框架查询的接口,获取List列表
	 */
	public Collection<?> findItemsByNamedSQLQuery(String queryName,
			Map<String, Object> filterMap, Map<String, Object> sortMap,
			ControlPage controlPage);
	/**
	 * 方法描述：使用指定的命名查询，获得查询后的列表结果-不分页
	 * @param String queryName：查询名称,Map<?, ?> queryArgs：查询输入参数列表 参数
	 *  @return List<?> 返回列表
	 */
	public List<?> findEntityByNamedSQLQuery(String queryName,Map<?, ?> queryArgs);
	/**
	 * 方法描述：保存或更新Entity对象
	 * @param Object object：保存或更新的对象 参数
	 */
    public  void saveOrUpdateEntity(Object object);
	/**
	 * 方法描述：保存或更新Entity集合
	 * @param Collection<?> col：保存或更新的集合 参数
	 */
    public  void saveOrUpdateCol(Collection<?> col);
	/**
	 * 方法描述：保存Entity
	 * @param Object object：保存的对象 参数
	 * @return Serializable：返回对象主键
	 */
    public  Serializable saveEntity(Object object);
	/**
	 * 方法描述：保存Entity集合
	 * @param Collection<?> col：保存的集合 参数
	 */
    public  void saveEntity(Collection<?> col);
	/**
	 * 方法描述：更新Entity对象
	 * @param Object object：更新对象 参数
	 */
    public  void updateEntity(Object object);
	/**
	 * 方法描述：更新Entity集合
	 * @param Collection<?> col：更新的集合 参数
	 */
    public  void updateEntity(Collection<?> col);
	/**
	 * 方法描述：删除Entity
	 * @param Object object：删除对象 参数
	 */
    public void deleteEntity(Object object);
	/**
	 * 方法描述：删除Entity by id
	 * @param Class modelClass 目标类名，String pkId  目标ID
	 */
    public void deleteEntityById(Class<?> modelClass,String pkId);
	/**
	 * 方法描述：删除Entity集合
	 * @param Collection<?> objects：删除的集合 参数
	 */
	public void deleteCol(Collection<?> objects);
    /** 
     * 方法描述：按指定多个ID删除Entity
     * @param ids 必须是合法的，不能为空，或者是为NULL，否则后果自负
     */
	public void deleteEntityByArray(Class<?> clazz,String pkName,String[] ids);
	/**
	 * 方法描述：取得指定类别的条目总数
	 */
	public int getMaxResults(Class<?> clazz);
	/**
	 * 方法描述：获取最大结果集--带读取SQL参数
	 * @param String queryName：查询名称,Map<?, ?> requestMap：查询输入参数列表 参数
	 * @return int 结果数量
	 */
	public int getMaxResults(String queryName,Map<?, ?> requestMap);
	/**
	 * 
	 * 方法描述：执行查询类型的SQL
	 * @param String sql:需要执行的SQL语句
	 */
	public void executeQuerySQL(String sql);
	/**
	 * 
	 * 方法描述：DDL type 数据库
	 * @param String sql:需要执行的SQL语句
	 */
	public void executeDDLSQL(String sql);
	/**
	 * 
	 * 方法描述：具备更新和保存类型的SQL
	 * @param String sql:需要执行的SQL语句
	 */
	public void executeSaveOrUpdateSQL(String sql);
	/**
	 * 
	 * 方法描述：执行相应的Save  类型的SQL
	 * @param String sql:需要执行的SQL语句
	 */
	public void executeSaveSQL(String sql);
	/**
	 * 
	 * 方法描述：执行相应的Update 类型的SQL
	 * @param String sql:需要执行的SQL语句
	 */
	public void executeUpdateSQL(String sql);
	
}
