/*
 * Implements IDaoService as a thin layer over an injected IBaseDao, where nearly every method
 * forwards its arguments to one DAO call and a few add small steps first. Single-value lookups are
 * wrapped into arrays, Order arrays are converted to Hibernate criterion orders, and named-query
 * counts look up the query text before counting. Delete-by-id loads the entity before deleting it,
 * and lazy associations are loaded through the initialize methods, which findEntityAssObjByKey and
 * findEntityAssociate call after loading by key. The baseDao field must be set through setBaseDao
 * before any method runs.
 */
package com.obbedor.core.service.impl;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;
import com.obbedor.common.utils.ObjectMetadataUtil;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.view.page.PageObject;
import com.obbedor.core.domain.dao.IBaseDao;
import com.obbedor.core.service.IDaoService;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 数据访问服务实现
 */
public class DaoServiceImpl implements IDaoService {

	/**
	 * Set once through setBaseDao; every method here dereferences it directly without a null
	 * check.
	 */
	private IBaseDao baseDao;

	/**
	 * @return the baseDao
	 */
	public IBaseDao getBaseDao() {
		return baseDao;
	}

	/**
	 * @param baseDao the baseDao to set
	 */
	public void setBaseDao(IBaseDao baseDao) {
		this.baseDao = baseDao;
	}

	@Override
	public Object findEntityByKey(Class<?> modelClass, Serializable id) {
		return baseDao.selectOne(modelClass, id);
	}

	@Override
	public Object findEntityAssObjByKey(Class<?> clazz, Serializable id,
			String[] assObjects) {
		Object obj = this.findEntityByKey(clazz, id);
		// Paths are walked only when the array is non-null and non-empty; each path is passed to
		// baseDao.initialize on the same loaded object, so for {"roles","dept"} two
		// initializations run in that order.
		if (ObjectUtils.isNotNull(assObjects) && assObjects.length > 0) {
			for (String path : assObjects) {
				this.initialize(obj, path);
			}
			return obj;
		}
		return obj;
	}

	@Override
	public List<?> findAllEntity(Class<?> modelClass) {
		return baseDao.selectList(modelClass);
	}

	public List<?> findAllEntity(Class<?> modelClass, Object[] orders) {
		return null;
	}

	@Override
	public List<?> findEntityByKey(Class<?> clazz, String pkName, Serializable[] ids) {
		return baseDao.selectList(clazz, pkName, ids);
	}

	@Override
	public List<?> findByPropertyName(Class<?> clazz, String propertyName, String value) {
		// Wraps the single value in a one-element array so the lookup goes through the same
		// selectList(class, property, values) call as the multi-value overload.
		String[] values = new String[1];
		values[0] = value;
		return baseDao.selectList(clazz, propertyName, values);
	}

	@Override
	public List<?> findByPropertyName(Class<?> clazz, List<Filter> filters) {
		return baseDao.selectList(clazz, filters);
	}

	@Override
	public List<?> findByPropertyName(Class<?> clazz, List<Filter> filters, Order order) {
		return baseDao.selectList(clazz, filters, order);
	}

	@Override
	public List<?> findByPropertyName(Class<?> clazz, String propertyName, String[] value) {
		return baseDao.selectList(clazz, propertyName, value);
	}

	@Override
	public List<?> findEntityByNamedSQLQuery(String queryName, Map<?, ?> queryArgs, PageObject pageObject) {
		return baseDao.selectListByNamedSQLQuery(queryName, queryArgs, pageObject);
	}
	
	@Override
	public Collection<?> findItemsByNamedSQLQuery(String queryName,
			Map<String, Object> filterMap, Map<String, Object> sortMap,
			ControlPage controlPage) {
		return baseDao.selectListByNamedSQLQuery(queryName, filterMap, sortMap, controlPage);
	}

	@Override
	public List<?> findEntityByNamedSQLQuery(String queryName, Map<?, ?> queryArgs) {
		return baseDao.selectListByNamedSQLQuery(queryName, queryArgs);
	}

	@Override
	public List<?> findAllEntity(Class<?> modelClass, Order[] orders) {
		// Each Order is converted with toHibernateOrder into a same-sized array at the same
		// position, so sort priority follows the caller's order; a null orders array fails at
		// orders.length.
		org.hibernate.criterion.Order[] hibernateOrders = new org.hibernate.criterion.Order[orders.length];
		for (int i = 0; i < orders.length; i++) {
			hibernateOrders[i] = orders[i].toHibernateOrder();
		}
		return baseDao.selectList(modelClass, hibernateOrders);
	}

	@Override
	public void saveOrUpdateEntity(Object object) {
		baseDao.saveOrUpdate(object);
	}

	@Override
	public void saveOrUpdateCol(Collection<?> col) {
		baseDao.saveOrUpdate(col);
	}

	@Override
	public Serializable saveEntity(Object object) {
		return baseDao.save(object);
	}

	@Override
	public void saveEntity(Collection<?> col) {
		baseDao.save(col);
	}

	@Override
	public void updateEntity(Object object) {
		baseDao.update(object);
	}

	@Override
	public void updateEntity(Collection<?> col) {
		baseDao.update(col);
	}

	@Override
	public void deleteEntity(Object object) {
		baseDao.delete(object);
	}

	@Override
	public void deleteEntityById(Class<?> modelClass, String pkId) {
		// The key is used only to fetch the instance, and the fetched object is what
		// baseDao.delete receives.
		Object obj = baseDao.selectOne(modelClass,pkId);
		baseDao.delete(obj);
	}

	@Override
	public void deleteCol(Collection<?> objects) {
		baseDao.delete(objects);
	}

	@Override
	public void deleteEntityByArray(Class<?> clazz, String pkName, String[] ids) {
		baseDao.deleteByArray(clazz, pkName, ids);
	}
	
	@Override
	public int getMaxResults(Class<?> clazz) {
		return baseDao.count(clazz);
	}

	@Override
	public int getMaxResults(String queryName, Map<?, ?> requestMap) {
		// The count runs against the SQL text registered under queryName, resolved by
		// ObjectMetadataUtil, with requestMap supplying its parameters.
		String strSQLQuery = ObjectMetadataUtil.getNamedSQLQuery(queryName);
		return baseDao.countBySQL(strSQLQuery,requestMap);
	}

	@Override
	public void executeQuerySQL(String sql) {
		baseDao.executeQuerySQL(sql);
	}

	@Override
	public void executeDDLSQL(String sql) {
		baseDao.executeDDLSQL(sql);
	}

	@Override
	public void executeSaveOrUpdateSQL(String sql) {
		baseDao.executeSaveOrUpdateSQL(sql);
	}

	@Override
	public void executeSaveSQL(String sql) {
		// Save, update and save-or-update SQL all delegate to the same executeSaveOrUpdateSQL DAO
		// call.
		baseDao.executeSaveOrUpdateSQL(sql);
		
	}

	@Override
	public void executeUpdateSQL(String sql) {
		baseDao.executeSaveOrUpdateSQL(sql);
	}

	public void initialize(Object proxy) {
		baseDao.initialize(proxy);
	}

	public void initialize(Object proxyObject, String path) {
		baseDao.initialize(proxyObject, path);
	}

	public Object findEntityAssociate(Class<?> clazz, String pkId,String[] paths) {
		Object entity = this.findEntityByKey(clazz, pkId);
		// Unlike findEntityAssObjByKey, this checks the entity for null before any initialization
		// and also initializes the entity itself before the listed paths; a missing entity is
		// returned as is.
		if (ObjectUtils.isNotNull(entity)) {
			this.initialize(entity);
			if (paths != null && paths.length > 0) {
				for (int i = 0; i < paths.length; i++) {
					this.initialize(entity, paths[i]);
				}
				return entity;
			}
		}
		return entity;
	}
}
