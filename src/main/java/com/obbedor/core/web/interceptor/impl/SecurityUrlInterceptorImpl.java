/*
 * Allows a URL only when the session holds a SessionContainer with a user and the SecurityManager
 * grants the servlet path as a function. actionClassName plays no part in the decision.
 */
package com.obbedor.core.web.interceptor.impl;

import com.obbedor.component.security.access.SecurityManager;
import com.obbedor.core.web.container.IConstants;
import com.obbedor.core.web.container.SessionContainer;
import com.obbedor.core.web.interceptor.ISecurityUrlInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * URL访问权限拦截器：session中没有用户时拒绝，否则由SecurityManager判断该URL的功能权限
 */
public class SecurityUrlInterceptorImpl implements ISecurityUrlInterceptor {

	private SecurityManager securityManager;

	public boolean beforeExecute(HttpServletRequest request, HttpServletResponse response, String actionClassName) {
		// A missing session, container or user each returns false, and no session is created.
		HttpSession session = request.getSession(false);
		SessionContainer container = session == null ? null
				: (SessionContainer) session.getAttribute(IConstants.SESSION_CONTAINER_KEY);
		if (container == null || container.getUserInfo() == null) {
			return false;
		}
		// The servlet path, for example /user/list.do, is the function id passed to the permission
		// check.
		return securityManager.hasFunctionPermission(request.getServletPath());
	}

	public void setSecurityManager(SecurityManager securityManager) {
		this.securityManager = securityManager;
	}
}
