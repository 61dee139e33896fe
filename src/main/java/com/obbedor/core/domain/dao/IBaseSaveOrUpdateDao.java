package com.obbedor.core.domain.dao;

import com.obbedor.common.exception.DAORuntimeException;

import java.io.Serializable;
import java.util.Collection;

/**
 * Each operation has an Object and a Collection overload. Java picks one from the argument's
 * static type, so a collection held in an Object variable goes to the single-entity method.
 */
public interface IBaseSaveOrUpdateDao {
	/**
	 * @功能描述 将领域对象添加或更新到数据库中<br/>
	 * @category 数据访问方法
	 */

	public void saveOrUpdate(Object entity) throws DAORuntimeException;

	/**
	 * @功能描述 将从element删除的对象的实体进行保存<br/>
	 * @category 数据访问方法
	 */

	public void saveOrUpdate(java.util.Collection entities) throws DAORuntimeException;

	/**
	 * 保存实体
	 * 
	 * @category 数据访问方法
	 * @param entity
	 * @return
	 */
	public Serializable save(Object entity) throws DAORuntimeException;

	/**
	 * 同时保存多个实体
	 * 
	 * @category 数据访问方法
	 * @param entities
	 */
	public void save(Collection entities) throws DAORuntimeException;

	/**
	 * 更新实体
	 * 
	 * @category 数据访问方法
	 * @param entity
	 */
	public void update(Object entity) throws DAORuntimeException;

	/**
	 * @功能描述 将从element删除的实体进行更新<br/>
	 * @category 数据访问方法
	 */
	public void update(java.util.Collection models) throws DAORuntimeException;

	/**
	 * 当更新、新增需要执行SQL时<br/>
	 * 
	 * @param sql
	 */
	public void executeSaveOrUpdateSQL(String sql);

}
