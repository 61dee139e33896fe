/*
 * Gathers the query, save-or-update, delete and DDL DAO contracts into one interface and restates
 * most of their methods, so callers can depend on a single type. An implementing class must
 * provide every method listed here and every inherited one.
 */
package com.obbedor.core.domain.dao;

import com.obbedor.common.exception.DAORuntimeException;
import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.view.page.PageObject;

import java.io.InputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Order;

/**
 * @模块bang
 */
public interface IBaseDao extends IBaseQueryDao, IBaseSaveOrUpdateDao, IBaseDeleteDao,
		IBaseDDLDao {
	/**
	 * @功能描述 初始化关联关系<br/>
	 * @category 数据访问方法
	 */
	public void initialize(Object obj) throws DAORuntimeException;

	/**
	 * @功能描述 初始化关联关系<br/>
	 */
	public void initialize(Object obj, String initRelationName) throws DAORuntimeException;

	public Object selectOne(Class entity, Serializable id) throws DAORuntimeException;

	public List<Object> selectList(Class entity) throws DAORuntimeException;

	public List<Object> selectList(Class entity, Order[] orders);

	/**
	 * Of the selectList overloads, the Class-plus-filters one is also declared in IBaseQueryDao.
	 * The one taking filters and com.obbedor.common.limit.Order appears only here, while the
	 * Order[] overload uses Hibernate's Order.
	 */
	public List<Object> selectList(Class entity, String propertyName, Serializable[] keyValues);

	/**
	 * The next overload takes com.obbedor.common.limit.Order and is declared only here. The Order[]
	 * overload above uses Hibernate's Order and is inherited.
	 */
	public List<?> selectList(Class<?> entityClass, List<Filter> filters);

	/**
	 * @param filters 查询条件
	 * @param orders 排序条件
	 */
	public List<?> selectList(Class<?> entityClass, List<Filter> filters, com.obbedor.common.limit.Order orders);

	/**
	 * String[] is a subtype of Serializable[], so a String[] argument, or a null literal, selects
	 * this overload over the Serializable[] one as the more specific.
	 */
	public List<Object> selectList(Class entity, String propertyName, String[] keyValues);

	/**
	 * Three named-query forms are declared. One is paged by PageObject, one is paged by
	 * ControlPage with extra selectParams and returns a Collection, and one is unpaged.
	 */
	public List selectListByNamedSQLQuery(String name, Map params, PageObject page);

	public Collection<?> selectListByNamedSQLQuery(String name, Map params, Map selectParams, ControlPage cPage);

	public List selectListByNamedSQLQuery(String name, Map params);

	/**
	 * @功能描述 用于进行SQL 查询中并做序列化
	 * @param sql
	 * @return
	 */
	public List<Object> selectListBySQL(String sql) throws DAORuntimeException;

	public int count(Class entity) throws DAORuntimeException;

	/**
	 * DaoIntercept rewrites #RBAC_...# tokens and fills parmMap only for countBySQL. count(String,
	 * Map) matches its method list by name but passes through unchanged.
	 */
	public int count(String sql, Map parmMap) throws DAORuntimeException;

	public int countBySQL(String sql, Map parmMap) throws DAORuntimeException;

	public void executeQuerySQL(String sql) throws DAORuntimeException;

	/**
	 * DaoIntercept lists save, update and delete by name but passes these calls on without change;
	 * saveOrUpdate is not in its list.
	 */
	public void saveOrUpdate(Object entity) throws DAORuntimeException;

	public void saveOrUpdate(Collection entities) throws DAORuntimeException;

	public Serializable save(Object entity) throws DAORuntimeException;

	public void save(Collection entities) throws DAORuntimeException;

	public void update(Object entity) throws DAORuntimeException;

	public void update(Collection entities) throws DAORuntimeException;

	public void executeSaveOrUpdateSQL(String sql);

	public void executeDDLSQL(String ddlSql);

	public void delete(Object entity) throws DAORuntimeException;

	public void delete(Collection entities) throws DAORuntimeException;

	public void deleteByArray(Class entity, String key, String[] values) throws DAORuntimeException;

	public void executeDelSQL(String delSQL);

	public void merge(Object entity) throws DAORuntimeException;

	public void evict(Class entity) throws DAORuntimeException;

	public void flush() throws DAORuntimeException;

	public void clear() throws DAORuntimeException;

	public Blob createBlob(byte[] bytes) throws DAORuntimeException;

	public Blob createBlob(InputStream stream) throws DAORuntimeException;

	public Clob createClob(String content) throws DAORuntimeException;

}
