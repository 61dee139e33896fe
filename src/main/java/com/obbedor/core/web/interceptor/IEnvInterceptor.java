/*
 * Implementations expect afterExecute to follow every beforeExecute on the same thread, so that
 * whatever was bound is released.
 */
package com.obbedor.core.web.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 运行环境拦截接口：Action执行前绑定当前用户，执行后解除绑定
 */
public interface IEnvInterceptor {

	public void beforeExecute(HttpServletRequest request, HttpServletResponse response);

	public void afterExecute(HttpServletRequest request, HttpServletResponse response);
}
