package com.obbedor.common.exception.msg;

/**
 * 错误编码接口。
 * <p>
 * <li>本类定义了系统中所有的错误编码。
 * <li>ERROR_UNKNOWN：	未知错误
 * <li>ERROR_SYSTEM:	系统错误
 * <li>ERROR_WORKFLOW：	工作流程错误
 * <li>NO_DECISIONVALUE_SET：工作流程决策值未设定错误
 * 
 */
public interface Messages {
	/**
	 * These values become the bundle keys "0" to "3" in getFormattedMessage.
	 */
	public static final int ERROR_UNKNOWN = 0;
	
	public static final int ERROR_SYSTEM = 1;
	
	public static final int ERROR_WORKFLOW = 2;
	
	public static final int NO_DECISIONVALUE_SET = 3;
	
}
