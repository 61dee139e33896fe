package com.obbedor.core.web.env;

import javax.servlet.ServletContext;

/**
 * 运行环境管理：应用启动时保存ServletContext，每个请求绑定当前操作人
 */
public class EnvManager {

	private static ServletContext servletContext;

	private static final ThreadLocal<IOperator> operatorHolder = new ThreadLocal<IOperator>();

	public static void setServletContext(ServletContext context) {
		servletContext = context;
	}

	/**
	 * 取得ServletContext中的属性，如加载的系统属性、业务属性
	 */
	public static Object getContextAttribute(String name) {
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

	public static String getUserID() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentUser().getUserId();
	}

	public static String getUserName() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentUser().getUserName();
	}

	public static String getPositionID() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentPosition().getPositionId();
	}

	public static String getPositionName() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentPosition().getPositionName();
	}

	public static String getOrgID() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentOrg().getOrgId();
	}

	public static String getOrgName() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentOrg().getOrgName();
	}

	public static String getDeptID() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentDept().getDeptId();
	}

	public static String getDeptName() {
		IOperator operator = getOperator();
		return operator == null ? null : operator.getCurrentDept().getDeptName();
	}
}
