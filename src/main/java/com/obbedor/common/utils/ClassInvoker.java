/*
 * Invokes a public method, chosen by name at run time, on a new instance of a class loaded by
 * name, and does so on its own thread. The constructor only stores the class name, method name,
 * parameter types and arguments. run() resolves and calls the method, logs any non-null result and
 * wraps any failure in DAORuntimeException.
 */
package com.obbedor.common.utils;

import com.obbedor.common.exception.DAORuntimeException;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * 在线程中通过反射调用指定类的方法
 *
 */
public class ClassInvoker extends Thread {
	private String className;

	private String methodName;

	private Class[] types;

	private Object[] datas;

	public ClassInvoker(String className, String methodName, Class[] types,
			Object[] datas) {
		this.className = className;
		this.methodName = methodName;
		this.types = types;
		this.datas = datas;
	}

	/**
	 * 
	 * @功能 要执行的内容方法
	 */
	public void run() {
		Logger logger = Logger.getLogger(ClassInvoker.class);
		try {
			Class loadedClass = null;
			Method method = null;
			Object returned = null;
			loadedClass = Class.forName(className);
			method = loadedClass.getMethod(methodName, types);
			// newInstance needs an accessible no-argument constructor, and a fresh instance is
			// made on every run.
			returned = method.invoke(loadedClass.newInstance(), datas);
			if (returned != null)
				logger.info("Class " + className + "." + methodName
						+ " has been invoked. return value = "
						+ returned.toString());
		} catch (Exception ex) {
			throw new DAORuntimeException("执行" + className + "." + methodName
					+ "出错", ex, this.getClass());
		}

	}

}
