/*
 * Sends info, warn and error messages, with or without a throwable, to one log4j logger, and
 * renders a throwable's stack trace as a string.
 */
package com.obbedor.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

/**
 * 日志工具类，委托log4j输出日志
 * 
 */
public class LogUtils {

	/**
	 * Every caller shares this logger, so log output shows LogUtils as the category, not the
	 * calling class.
	 */
	private static final Logger logger = Logger.getLogger(LogUtils.class);

	public static void info(Object message) {
		logger.info(message);
	}

	public static void info(Object message, Throwable t) {
		logger.info(message, t);
	}

	public static void warn(Object message) {
		logger.warn(message);
	}

	public static void warn(Object message, Throwable t) {
		logger.warn(message, t);
	}

	public static void error(Object message) {
		logger.error(message);
	}

	public static void error(Object message, Throwable t) {
		logger.error(message, t);
	}

	/**
	 * 将异常的堆栈信息转为字符串
	 * 
	 * @param t
	 * @return 堆栈信息
	 */
	public static String stackTraceToString(Throwable t) {
		StringWriter writer = new StringWriter();
		// printStackTrace writes into the in-memory StringWriter, which gives the same text that
		// would otherwise go to standard error.
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
