/*
 * A generic before/after hook pair around an action. It has the same shape as IEnvInterceptor but
 * is a separate type, so one is not accepted where the other is expected.
 */
package com.obbedor.core.web.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action执行前后的拦截接口，BaseInterceptor按本接口的全类名取得实现
 */
public interface IInterceptor {

	public void beforeExecute(HttpServletRequest request, HttpServletResponse response);

	public void afterExecute(HttpServletRequest request, HttpServletResponse response);
}
