/*
 * Looks up a declared field by name on a class, then on each superclass in turn.
 */
package com.obbedor.common.utils;

import java.lang.reflect.Field;

/**
 * 类的工具类
 * 
 */
public class ClassUtils {

	/**
	 * 按属性名取得类（含父类）中声明的属性，不存在时返回null
	 */
	public static Field getFieldByFieldName(Class clazz, String fieldName) {
		// Stops at the first class that declares the name, so a subclass field hides a superclass
		// field of the same name. A null clazz returns null.
		for (Class c = clazz; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				// 继续在父类中查找
			}
		}
		return null;
	}
}
