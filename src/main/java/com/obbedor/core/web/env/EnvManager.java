/*
 * Keeps two pieces of shared state: one static ServletContext, set once, and one operator per
 * thread. setServletContext must run before getContextAttribute. The ID and name getters read
 * through the bound operator and return null when none is bound.
 */
package com.obbedor.core.web.env;

import java.util.function.Function;

import javax.servlet.ServletContext;

/**
 * 运行环境管理：应用启动时保存ServletContext，每个请求绑定当前操作人
 */
public class EnvManager {

	private static ServletContext servletContext;

	/**
	 * The ThreadLocal keeps each thread's operator separate. Servlet threads are pooled, so
	 * unbindOperator must run after each request, or a later request on the same thread sees the
	 * old operator.
	 */
	private static final ThreadLocal<IOperator> operatorHolder = new ThreadLocal<IOperator>();

	public static void setServletContext(ServletContext context) {
		servletContext = context;
	}

	/**
	 * 取得ServletContext中的属性，如加载的系统属性、业务属性
	 */
	public static Object getContextAttribute(String name) {
		// Returns null for a missing attribute, and throws if setServletContext has not run yet.
		return servletContext.getAttribute(name);
	}

	/**
	 * 为当前请求绑定操作人
	 */
	public static void bindOperator(IOperator operator) {
		operatorHolder.set(operator);
	}

	/**
	 * 请求结束时解除绑定
	 */
	public static void unbindOperator() {
		operatorHolder.remove();
	}

	/**
	 * 当前请求的操作人，未登录时为null
	 */
	public static IOperator getOperator() {
		return operatorHolder.get();
	}

	/**
	 * 从当前操作人取值，未登录时为null
	 */
	private static String get(Function<IOperator, String> value) {
		IOperator operator = getOperator();
		// Null comes back only when no operator is bound. If an operator's user, position, org or
		// dept is null, the lambda throws.
		return operator == null ? null : value.apply(operator);
	}

	public static String getUserID() {
		return get(operator -> operator.getCurrentUser().getUserId());
	}

	public static String getUserName() {
		return get(operator -> operator.getCurrentUser().getUserName());
	}

	public static String getPositionID() {
		return get(operator -> operator.getCurrentPosition().getPositionId());
	}

	public static String getPositionName() {
		return get(operator -> operator.getCurrentPosition().getPositionName());
	}

	public static String getOrgID() {
		return get(operator -> operator.getCurrentOrg().getOrgId());
	}

	public static String getOrgName() {
		return get(operator -> operator.getCurrentOrg().getOrgName());
	}

	public static String getDeptID() {
		return get(operator -> operator.getCurrentDept().getDeptId());
	}

	public static String getDeptName() {
		return get(operator -> operator.getCurrentDept().getDeptName());
	}
}
