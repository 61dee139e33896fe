package com.obbedor.core.web.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * URL访问权限拦截接口
 */
public interface ISecurityUrlInterceptor {

	/**
	 * @return true:有权访问 false:无权访问，转到登录页面
	 */
	public boolean beforeExecute(HttpServletRequest request, HttpServletResponse response, String actionClassName);
}
