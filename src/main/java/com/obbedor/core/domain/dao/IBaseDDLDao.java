package com.obbedor.core.domain.dao;

/**
 * @功能描述 数据定义层面（DDL）的操作接口：</br> 1.数据库表结构的操作等
 */
public interface IBaseDDLDao {

	/**
	 * 执行数据库表结构CURD的SQL语句
	 * 
	 * @param ddlSql
	 */
	public void executeDDLSQL(String ddlSql);
}
