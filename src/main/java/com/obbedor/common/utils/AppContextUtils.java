/*
 * Keeps the Spring application context in a static field once Spring calls setApplicationContext,
 * so code outside the container can fetch beans by name.
 */
package com.obbedor.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring上下文工具类，在applicationContext.xml中声明后由Spring注入上下文
 * 
 */
public class AppContextUtils implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	/**
	 * 按名称取得bean，如接口的全类名或 &sessionFactory
	 */
	public static Object getBean(String name) {
		// Throws a NullPointerException if called before Spring has injected the context.
		return context.getBean(name);
	}
}
