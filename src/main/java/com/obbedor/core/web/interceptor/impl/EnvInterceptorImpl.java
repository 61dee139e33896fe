/*
 * Binds the session's operator to EnvManager for the current thread before an action runs and
 * removes it afterwards. When the request carries the interaction flag, it first builds the
 * operator from the request and stores it, together with a SessionContainer holding its user, in a
 * session it creates if needed. The bind step then reads the operator back from the session.
 */
package com.obbedor.core.web.interceptor.impl;

import com.obbedor.core.web.actor.LoginUserInteraction;
import com.obbedor.core.web.container.IConstants;
import com.obbedor.core.web.container.SessionContainer;
import com.obbedor.core.web.env.EnvManager;
import com.obbedor.core.web.env.IOperator;
import com.obbedor.core.web.interceptor.IEnvInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 运行环境拦截器：跳入链接（yzy_interaction_key=Y）登录其用户并存入session，
 * 每个请求把session中的操作人绑定到EnvManager，请求结束后解除绑定
 */
public class EnvInterceptorImpl implements IEnvInterceptor {

	/** 当前操作人在session中的KEY */
	public static final String OPERATOR_KEY = "Operator";

	public void beforeExecute(HttpServletRequest request, HttpServletResponse response) {
		// Putting the constant first in equals avoids a NullPointerException when the parameter is
		// absent.
		if (LoginUserInteraction.YZY_INTERACTION_VALUE.equals(request.getParameter(LoginUserInteraction.YZY_INTERACTION_KEY))) {
			// Replaces any container and operator already in the session with new ones; the new
			// container holds only the user.
			IOperator operator = LoginUserInteraction.gainContextUserInfo(request);
			SessionContainer container = new SessionContainer();
			container.setUserInfo(operator.getCurrentUser());
			HttpSession session = request.getSession();
			session.setAttribute(IConstants.SESSION_CONTAINER_KEY, container);
			session.setAttribute(OPERATOR_KEY, operator);
		}
		// getSession(false) does not create a session, so a request without one binds null.
		HttpSession session = request.getSession(false);
		EnvManager.bindOperator(session == null ? null : (IOperator) session.getAttribute(OPERATOR_KEY));
	}

	public void afterExecute(HttpServletRequest request, HttpServletResponse response) {
		// Removes the thread's operator so a pooled thread does not carry it into later requests.
		EnvManager.unbindOperator();
	}
}
