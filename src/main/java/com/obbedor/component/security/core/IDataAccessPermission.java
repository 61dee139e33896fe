/*
 * Declares operation names, placeholder tokens such as #USER_ID# and #ALIAS#, and one callback.
 * WebIntercept fetches the bean registered under this interface's fully qualified name and calls
 * executeWebJoin with the requested function ID and the current request.
 */
package com.obbedor.component.security.core;

import javax.servlet.http.HttpServletRequest;

public interface IDataAccessPermission {
	public static final String UPDATE_OPT = "UPDATE";
	public static final String INSERT_OPT = "INSERT";
	public static final String DELETE_OPT = "DELETE";
	public static final String SELECT_OPT = "SELECT";
	/**
	 * @功能描述 标识实体别名<br/>
	 */
	public static final String ALIAS = "#ALIAS#";
	/**
	 * @功能描述 当前用户ID <br/>
	 */
	public static final String USER_ID = "#USER_ID#";
	/**
	 * @功能描述 当前用户组织ID <br/>
	 */
	public static final String ORG_ID = "#ORG_ID#";
	
	/**
	 * @功能描述 当前连锁组织ID </br>
	 */
	public static final String SINO_ORG_ID = "#SINO_ORG_ID#";
	
	/**
	 * @功能描述 当前用户账号 <br/>
	 */
	public static final String ACCOUNT = "#ACCOUNT_NUMBER#";


	/**
	 * @功能描述 当功能权限调用时，就会触发接口，执行此接口实现好的逻辑
	 */
	public abstract void executeWebJoin(String functionId, HttpServletRequest request);
}
