/*
 * Generic Hibernate data access built on Spring's HibernateTemplate. It loads entities by id, by
 * class, by a property IN list or by Filter equality; runs named and plain native SQL; saves,
 * updates and deletes single entities or collections; and creates LOBs. A named SQL query is
 * looked up in the session factory, given an optional ORDER BY from a sort map, bound by parameter
 * name, and paged through a ControlPage whose totalRows comes from a count query that wraps the
 * SQL. The collection variants loop over the single-entity methods.
 */
package com.obbedor.core.domain.dao.impl;

import com.obbedor.common.exception.DAORuntimeException;
import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.view.page.PageObject;
import com.obbedor.core.domain.dao.IBaseDao;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.NamedSQLQueryDefinition;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.engine.query.sql.NativeSQLQueryReturn;
import org.hibernate.engine.query.sql.NativeSQLQueryRootReturn;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.util.FileCopyUtils;

/**
 * @功能描述 基于Hibernate 3的IBaseDao实现，SQL/HQL中的值都以参数绑定
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BaseDaoImpl extends HibernateDaoSupport implements IBaseDao {

	// Forces a lazy proxy or collection to load so it can be used after the session closes.
	public void initialize(Object obj) throws DAORuntimeException {
		getHibernateTemplate().initialize(obj);
	}

	public void initialize(Object obj, String initRelationName) throws DAORuntimeException {
		try {
			// Reads the named bean property, such as a lazy association, through PropertyUtils and
			// initializes only that value. Reflection failures become a DAORuntimeException that
			// carries the property name.
			getHibernateTemplate().initialize(PropertyUtils.getProperty(obj, initRelationName));
		} catch (ReflectiveOperationException ex) {
			throw new DAORuntimeException(initRelationName, ex);
		}
	}

	public Object selectOne(Class entity, Serializable id) throws DAORuntimeException {
		// get returns null when no row has this id, instead of returning a proxy.
		return getHibernateTemplate().get(entity, id);
	}

	public List<Object> selectList(Class entity) throws DAORuntimeException {
		return getHibernateTemplate().loadAll(entity);
	}

	public List<Object> selectList(Class entity, Order[] orders) {
		DetachedCriteria criteria = DetachedCriteria.forClass(entity);
		// A null orders array means no ORDER BY. Orders apply in array order, so the first one is
		// the primary sort.
		for (int i = 0; orders != null && i < orders.length; i++) {
			criteria.addOrder(orders[i]);
		}
		return (List<Object>) getHibernateTemplate().findByCriteria(criteria);
	}

	public List<Object> selectList(Class entity, String propertyName, Serializable[] keyValues) {
		return (List<Object>) getHibernateTemplate().findByCriteria(
				DetachedCriteria.forClass(entity).add(Restrictions.in(propertyName, keyValues)));
	}

	public List<Object> selectList(Class entity, String propertyName, String[] keyValues) {
		// A String[] is a Serializable[] by array covariance, so this only routes the call to the
		// other overload.
		return selectList(entity, propertyName, (Serializable[]) keyValues);
	}

	public List<?> selectList(Class<?> entityClass, List<Filter> filters) {
		return selectList(entityClass, filters, null);
	}

	/**
	 * 每个Filter的属性值（及其proValue中的每一项）都作为相等条件
	 */
	public List<?> selectList(Class<?> entityClass, List<Filter> filters, com.obbedor.common.limit.Order order) {
		DetachedCriteria criteria = DetachedCriteria.forClass(entityClass);
		for (int i = 0; filters != null && i < filters.size(); i++) {
			Filter filter = filters.get(i);
			// A Filter with no property adds only its proValue entries. All conditions are ANDed
			// together.
			if (filter.getProperty() != null) {
				criteria.add(Restrictions.eq(filter.getProperty(), filter.getValue()));
			}
			// getProValue must not return null, because entrySet is called on it directly. Its
			// keys are used as property names.
			for (Iterator it = filter.getProValue().entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				criteria.add(Restrictions.eq((String) entry.getKey(), entry.getValue()));
			}
		}
		if (order != null) {
			criteria.addOrder(order.toHibernateOrder());
		}
		return getHibernateTemplate().findByCriteria(criteria);
	}

	public List selectListByNamedSQLQuery(String name, Map params, PageObject page) {
		// The PageObject both limits the rows and receives the total row count.
		return listByNamedSQLQuery(name, params, null, page);
	}

	public Collection<?> selectListByNamedSQLQuery(String name, Map params, Map selectParams, ControlPage cPage) {
		// selectParams is the sort map, from column name to asc or desc.
		return listByNamedSQLQuery(name, params, selectParams, cPage);
	}

	public List selectListByNamedSQLQuery(String name, Map params) {
		return listByNamedSQLQuery(name, params, null, null);
	}

	/**
	 * 执行命名SQL查询：按sortParams（列名 → asc/desc）排序；page不为空时只取该页，并把总行数放入page
	 */
	private List listByNamedSQLQuery(final String name, final Map params, final Map sortParams,
			final ControlPage page) {
		// The name must belong to a named SQL query known to the session factory; a named HQL
		// query is not found here.
		final NamedSQLQueryDefinition definition = ((SessionFactoryImplementor) getSessionFactory())
				.getNamedSQLQuery(name);
		if (definition == null) {
			throw new DAORuntimeException("没有名为 " + name + " 的SQL查询");
		}
		return getHibernateTemplate().execute(session -> {
			StringBuilder orderBy = new StringBuilder();
			if (sortParams != null) {
				for (Iterator it = sortParams.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					// Entries are appended in the map's iteration order, so {a: desc, b: ASC}
					// gives " order by a desc, b asc". Any value other than desc
					// (case-insensitive), including null, sorts ascending. Keys go into the SQL
					// text as written.
					orderBy.append(orderBy.length() == 0 ? " order by " : ", ").append(entry.getKey())
							.append("desc".equalsIgnoreCase(String.valueOf(entry.getValue())) ? " desc" : " asc");
				}
			}
			// The ORDER BY is appended after the stored SQL text, so that text must be able to
			// take an ORDER BY at its end.
			SQLQuery query = session.createSQLQuery(definition.getQueryString() + orderBy);
			NativeSQLQueryReturn[] returns = definition.getQueryReturns();
			for (int i = 0; returns != null && i < returns.length; i++) {
				// Only root entity returns are registered, so rows map to entities under their
				// aliases. If there is no root return, the list holds raw column values.
				if (returns[i] instanceof NativeSQLQueryRootReturn) {
					NativeSQLQueryRootReturn root = (NativeSQLQueryRootReturn) returns[i];
					query.addEntity(root.getAlias(), root.getReturnEntityName());
				}
			}
			setParameters(query, params);
			if (page != null) {
				// The count wraps the stored SQL without the ORDER BY and binds the same params,
				// so totalRows is the total before paging.
				page.setTotalRows(countSQL(session, definition.getQueryString(), params));
				// For example, page 2 with size 10 skips 10 rows and returns at most 10.
				query.setFirstResult(page.getFirstResult());
				query.setMaxResults(page.getPageSize());
			}
			return query.list();
		});
	}

	/**
	 * 绑定查询声明的命名参数中，map里有值的那些
	 */
	private static void setParameters(Query query, Map params) {
		// Names are taken from the query text, so map entries the SQL does not mention are
		// ignored, and parameters missing from the map are left unbound.
		String[] names = query.getNamedParameters();
		for (int i = 0; params != null && i < names.length; i++) {
			if (!params.containsKey(names[i])) {
				continue;
			}
			Object value = params.get(names[i]);
			// A Collection is expanded into a parameter list, for example for IN (:ids). A key
			// that is present with a null value is bound as null.
			if (value instanceof Collection) {
				query.setParameterList(names[i], (Collection) value);
			} else {
				query.setParameter(names[i], value);
			}
		}
	}

	private static int countSQL(Session session, String sql, Map params) {
		// The alias t is there because many databases reject a derived table without a name.
		SQLQuery query = session.createSQLQuery("select count(*) from (" + sql + ") t");
		setParameters(query, params);
		// Depending on the driver, count(*) may come back as Integer, Long or BigDecimal, so it is
		// read through Number.
		return ((Number) query.uniqueResult()).intValue();
	}

	public List<Object> selectListBySQL(final String sql) throws DAORuntimeException {
		// With no addEntity, each row is an Object[] of columns, or a single value when the SQL
		// selects one column.
		return getHibernateTemplate().execute(session -> session.createSQLQuery(sql).list());
	}

	public int count(Class entity) throws DAORuntimeException {
		List result = getHibernateTemplate().findByCriteria(
				DetachedCriteria.forClass(entity).setProjection(Projections.rowCount()));
		// A rowCount projection gives a one-element list that holds the count.
		return ((Number) result.get(0)).intValue();
	}

	public int count(String sql, Map parmMap) throws DAORuntimeException {
		return countBySQL(sql, parmMap);
	}

	public int countBySQL(final String sql, final Map parmMap) throws DAORuntimeException {
		// Reuses countSQL, so sql is wrapped as a derived table and parmMap is bound by name.
		return getHibernateTemplate().execute(session -> countSQL(session, sql, parmMap));
	}

	public void executeQuerySQL(String sql) throws DAORuntimeException {
		// Runs the SQL as a select and discards the rows.
		selectListBySQL(sql);
	}

	/**
	 * 执行更新类的SQL（DML或DDL）
	 */
	private void executeUpdateSQL(final String sql) {
		// executeUpdate returns the number of affected rows, which is discarded here.
		getHibernateTemplate().execute(session -> session.createSQLQuery(sql).executeUpdate());
	}

	public void saveOrUpdate(Object entity) throws DAORuntimeException {
		getHibernateTemplate().saveOrUpdate(entity);
	}

	public void saveOrUpdate(Collection entities) throws DAORuntimeException {
		// Each entity goes through its own template call, so if an exception is thrown part-way,
		// the earlier entities have already been handed to the session. The same holds for the
		// save and update loops.
		for (Iterator it = entities.iterator(); it.hasNext();) {
			saveOrUpdate(it.next());
		}
	}

	public Serializable save(Object entity) throws DAORuntimeException {
		// Returns the identifier that was generated or assigned.
		return getHibernateTemplate().save(entity);
	}

	public void save(Collection entities) throws DAORuntimeException {
		for (Iterator it = entities.iterator(); it.hasNext();) {
			save(it.next());
		}
	}

	public void update(Object entity) throws DAORuntimeException {
		getHibernateTemplate().update(entity);
	}

	public void update(Collection entities) throws DAORuntimeException {
		for (Iterator it = entities.iterator(); it.hasNext();) {
			update(it.next());
		}
	}

	public void executeSaveOrUpdateSQL(String sql) {
		executeUpdateSQL(sql);
	}

	public void executeDDLSQL(String ddlSql) {
		executeUpdateSQL(ddlSql);
	}

	public void delete(Object entity) throws DAORuntimeException {
		getHibernateTemplate().delete(entity);
	}

	public void delete(Collection entities) throws DAORuntimeException {
		getHibernateTemplate().deleteAll(entities);
	}

	public void deleteByArray(Class entity, String key, String[] values) throws DAORuntimeException {
		// Loads the matching entities first and then deletes them one by one through Hibernate, so
		// mapped cascades apply, unlike a bulk SQL delete.
		delete(selectList(entity, key, values));
	}

	public void executeDelSQL(String delSQL) {
		executeUpdateSQL(delSQL);
	}

	public void merge(Object entity) throws DAORuntimeException {
		// The object passed in stays detached, and the managed copy that merge returns is not
		// passed back.
		getHibernateTemplate().merge(entity);
	}

	public void evict(Class entity) throws DAORuntimeException {
		// Clears the second-level cache region for this entity class only; the current session is
		// left as it is.
		getSessionFactory().getCache().evictEntityRegion(entity);
	}

	public void flush() throws DAORuntimeException {
		getHibernateTemplate().flush();
	}

	public void clear() throws DAORuntimeException {
		// Detaches every entity in the session, which drops any changes not yet flushed.
		getHibernateTemplate().clear();
	}

	public Blob createBlob(final byte[] bytes) throws DAORuntimeException {
		// LOB creation needs the live session, which is why it runs inside an execute callback.
		return getHibernateTemplate().execute(session -> Hibernate.getLobCreator(session).createBlob(bytes));
	}

	public Blob createBlob(InputStream stream) throws DAORuntimeException {
		try {
			// Reads the whole stream into memory before the Blob is created, and FileCopyUtils
			// closes the stream.
			return createBlob(FileCopyUtils.copyToByteArray(stream));
		} catch (IOException ex) {
			throw new DAORuntimeException("createBlob", ex);
		}
	}

	public Clob createClob(final String content) throws DAORuntimeException {
		return getHibernateTemplate().execute(session -> Hibernate.getLobCreator(session).createClob(content));
	}
}
