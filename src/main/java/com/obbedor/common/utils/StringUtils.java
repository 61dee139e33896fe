/*
 * Static string helpers for null and empty checks and for stripping a package prefix, which other
 * code such as DateConverter uses for its empty test.
 */
package com.obbedor.common.utils;

/**
 * 字符串的工具类，contains/replace/split 委托 commons-lang
 * 
 */
public class StringUtils {

	public static boolean isNull(String str) {
		return str == null;
	}

	public static boolean isNotNull(String str) {
		return str != null;
	}

	/**
	 * True for null and for "", but false for whitespace-only text such as " ".
	 */
	public static boolean isNullOrEmpty(String str) {
		return org.apache.commons.lang.StringUtils.isEmpty(str);
	}

	/**
	 * 去掉包名，如 com.a.suser 返回 suser
	 */
	public static String unqualify(String qualifiedName) {
		// lastIndexOf returns -1 when there is no dot, so adding 1 gives 0 and the whole string
		// comes back. A trailing dot gives "".
		return qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
	}

	public static boolean contains(String str, String searchStr) {
		return org.apache.commons.lang.StringUtils.contains(str, searchStr);
	}

	public static String replace(String text, String searchString, String replacement) {
		return org.apache.commons.lang.StringUtils.replace(text, searchString, replacement);
	}

	public static String[] split(String str, String separatorChars) {
		// separatorChars is a set of single characters, not a substring. Adjacent separators count
		// as one, so "a,,b" with "," gives [a, b]. A null str returns null.
		return org.apache.commons.lang.StringUtils.split(str, separatorChars);
	}
}
