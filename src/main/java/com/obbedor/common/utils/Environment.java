/*
 * Holds process-wide workflow settings in static fields with built-in defaults. init replaces most
 * of them from a Properties object, and static getters read them. Until init runs, each getter
 * returns its default. actorDAOPath, sessionUserKey, prefixOfWorkitem and prefixOfMissionTask are
 * never assigned and keep their defaults.
 */
package com.obbedor.common.utils;

import java.util.Properties;

/**
 * This class is used for get/set the environment variables.
 * 这个类的主要作用：设置运行环境
 * 
 */
public class Environment {
	
	/**   设置页面错误的显示   */
	private static boolean showError = true;
	
	/**   设置序列的掩码   */
	private static String sequenceMask = "0000000000";
	
	/**   读取Hibernate配置文件路径  */
	private static String hibernateConfigFile = "config/hibernate.cfg.xml";
	/**   Timer超时时间（毫秒）   */
	private static long engineTimerIdleTime = 60*1000;
	/**   工作项转向界面TextArea的列数  */
	private static int textAreaCols = 60;
	/**   工作项转向界面TextArea的行数  */
	private static int textAreaRows = 3;
	/**   获取人员接口的类名  */
	private static String actorDAOPath = "com.icitic.lbpms.actor.HrmsActorDAO";
	/**   工作项转向RUI调用窗口的宽度   */
	private static int uiInvokingWidth = 760;
	/**   工作项转向RUI调用窗口的高度  */
	private static int uiInvokingHeight = 200;
	/**   全局登录路径  */
	private static String globalLoginForward = "login";
	/**  session里面的用户关键字  */
	private static String sessionUserKey = "user";
	/**  默认的超时处理的类名  */
	private static String defaultOvertimeClass = "com.icitic.lbpms.util.OvertimeTask";
	/**  默认的挂起任务处理的类名  */
	private static String defaultSuspendClass = "com.icitic.lbpms.util.SuspendTask";
	/**  默认的撤销授权的类名  */
	private static String defaultWithdrawPermissionClass = "com.icitic.lbpms.util.WithdrawTask";
	/**  挂起任务基础信息配置文件的路径  */
	private static String taskConfigFilePath = "";
	/**  实例结束时是否发送消息  */
	private static String sendMsgWhenFinishInstance = "Y";
	/**  实例启动的前缀  */
	private static String prefixOfInstance = "IS";
	/**  定时启动任务的前缀  */
	private static String prefixOfSchedule = "SD";
	/**  环节实例的前缀  */
	private static String prefixOfActivityInstance = "AI";
	/**  流程的前缀  */
	private static String prefixOfProcess = "PS";
	/**  流程类型的前缀  */
	private static String prefixOfProcessType = "PT";
	/**  环节的前缀  */
	private static String prefixOfActivity = "AY";
	/**  数据字段的前缀  */
	private static String prefixOfDatafield = "DF";
	/**  功能调用类型的前缀  */
	private static String prefixOfFunctionType = "FT";
	/**  工作项的前缀  */
	private static String prefixOfWorkitem = "WK";
	/**  功能调用的前缀  */
	private static String prefixOfFunction = "FK";
	/**  功能调用参数的前缀  */
	private static String prefixOfParameter = "PA";
	/**  环节之间转移的前缀  */
	private static String prefixOfTransitionDef = "TD";
	/**  工作项之间转向的前缀  */
	private static String prefixOfTransition = "TS";
	/**  调用工作项的前缀  */
	private static String prefixOfInvoking = "IK";
	/**  改派工作项权限的前缀  */
	private static String prefixOfPermissionTransfer = "PF";
	/**  任务的前缀  */
	private static String prefixOfMissionTask = "MD";
	
	/**
	 * 初始化
	 * @param p
	 * @throws Exception
	 */
	public static void init(Properties p) throws Exception {
		try {
			// Assignments run in order with no per-key fallback. A missing String key sets its
			// field to null. A missing or non-numeric numeric key throws NumberFormatException;
			// fields assigned before it are already updated and later ones keep their old values.
			// A null p throws NullPointerException here, before any field changes.
			sequenceMask = p.getProperty("sequenceMask");
			// The key read is hibernageConfigFile, which differs from the field name.
			hibernateConfigFile = p.getProperty("hibernageConfigFile");
			// The value is in milliseconds; the default 60*1000 is 60000, one minute.
			engineTimerIdleTime = Long.parseLong(p
					.getProperty("engineTimerIdleTime"));
			// If textAreaCols is absent, sequenceMask, hibernateConfigFile and engineTimerIdleTime
			// have already been replaced when the exception is thrown.
			textAreaCols = Integer.parseInt(p.getProperty("textAreaCols"));
			textAreaRows = Integer.parseInt(p.getProperty("textAreaRows"));
			uiInvokingWidth = Integer.parseInt(p
					.getProperty("uiInvokingWidth"));
			uiInvokingHeight = Integer.parseInt(p
					.getProperty("uiInvokingHeight"));
			// The key read is globeLoginForward.
			globalLoginForward = p.getProperty("globeLoginForward");
			defaultOvertimeClass = p.getProperty("defaultOvertimeClass");
			defaultSuspendClass = p.getProperty("defaultSuspendClass");
			defaultWithdrawPermissionClass = p
					.getProperty("defaultWithdrawPermissionClass");
			taskConfigFilePath = p.getProperty("taskConfigFilePath");
			sendMsgWhenFinishInstance = p
					.getProperty("sendMsgWhenFinishInstance");
			prefixOfInstance = p.getProperty("prefixOfInstance");
			prefixOfSchedule = p.getProperty("prefixOfSchedule");
			prefixOfActivityInstance = p.getProperty("prefixOfActivityInstance");
			prefixOfProcess = p.getProperty("prefixOfProcess");
			prefixOfProcessType = p.getProperty("prefixOfProcessType");
			prefixOfActivity = p.getProperty("prefixOfActivity");
			prefixOfDatafield = p.getProperty("prefixOfDatafield");
			prefixOfFunctionType = p.getProperty("prefixOfFunctionType");
			prefixOfFunction = p.getProperty("prefixOfFunction");
			// The key read is prefixOfParamter.
			prefixOfParameter = p.getProperty("prefixOfParamter");
			prefixOfTransitionDef = p.getProperty("prefixOfTransitionDef");
			prefixOfTransition = p.getProperty("prefixOfTransition");
			prefixOfInvoking = p.getProperty("prefixOfInvoking");
			prefixOfPermissionTransfer = p.getProperty("prefixOfPermissionTransfer");
			// new Boolean(String) gives true only for "true" in any letter case. A missing key, or
			// a value such as yes, therefore turns the default true into false. This is the last
			// step, so it is reached only if every parse above succeeded.
			showError=new Boolean(p.getProperty("showError")).booleanValue();

		} catch (Exception e) {
			// Rethrows the same exception unchanged, so callers see the original
			// NumberFormatException or NullPointerException.
			throw e;
		}
	}
	
	/**
	 * Returns null after init if sequenceMask was absent from the properties.
	 */
	public static String getSequenceMask() {
		return sequenceMask;
	}

	public static String getHibernateConfigFile() {
		return hibernateConfigFile;
	}

	/**
	 * Returns 60000 until init replaces it with the parsed property.
	 */
	public static long getEngineTimerIdleTime() {
		return engineTimerIdleTime;
	}

	public static int getTextAreaCols() {
		return textAreaCols;
	}

	public static int getTextAreaRows() {
		return textAreaRows;
	}

	/**
	 * actorDAOPath is never assigned, so this always returns its initial class name.
	 */
	public static String getActorDAOPath() {
		return actorDAOPath;
	}

	public static int getUiInvokingWidth() {
		return uiInvokingWidth;
	}

	public static int getUiInvokingHeight() {
		return uiInvokingHeight;
	}

	public static String getGlobalLoginForward() {
		return globalLoginForward;
	}

	/**
	 * Never assigned, so this always returns "user".
	 */
	public static String getSessionUserKey() {
		return sessionUserKey;
	}

	public static String getDefaultOvertimeClass() {
		return defaultOvertimeClass;
	}

	public static String getDefaultSuspendClass() {
		return defaultSuspendClass;
	}

	public static String getDefaultWithdrawPermissionClass() {
		return defaultWithdrawPermissionClass;
	}

	public static String getTaskConfigFilePath() {
		return taskConfigFilePath;
	}

	public static String getSendMsgWhenFinishInstance() {
		return sendMsgWhenFinishInstance;
	}

	public static String getPrefixOfInstance() {
		return prefixOfInstance;
	}

	public static String getPrefixOfSchedule() {
		return prefixOfSchedule;
	}

	public static String getPrefixOfActivityInstance() {
		return prefixOfActivityInstance;
	}

	public static String getPrefixOfProcess() {
		return prefixOfProcess;
	}

	public static String getPrefixOfProcessType() {
		return prefixOfProcessType;
	}

	public static String getPrefixOfActivity() {
		return prefixOfActivity;
	}

	public static String getPrefixOfDatafield() {
		return prefixOfDatafield;
	}

	public static String getPrefixOfFunctionType() {
		return prefixOfFunctionType;
	}
	
	/**
	 * Not read by init, so this always returns "WK".
	 */
	public static String getPrefixOfWorkitem() {
		return prefixOfWorkitem;
	}

	public static String getPrefixOfFunction() {
		return prefixOfFunction;
	}

	public static String getPrefixOfParameter() {
		return prefixOfParameter;
	}

	public static String getPrefixOfTransitionDef() {
		return prefixOfTransitionDef;
	}

	public static String getPrefixOfTransition() {
		return prefixOfTransition;
	}

	public static String getPrefixOfInvoking() {
		return prefixOfInvoking;
	}

	public static String getPrefixOfPermissionTransfer() {
		return prefixOfPermissionTransfer;
	}
	
	/**
	 * True before init. After init, it is true only if showError was the text true in any letter
	 * case.
	 */
	public static boolean isShowError() {
		return showError;
	}

	/**
	 * Not read by init, so this always returns "MD".
	 */
	public static String getPrefixOfMissionTask() {
		return prefixOfMissionTask;
	}

	
	
	
}
