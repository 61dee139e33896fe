package com.obbedor.common.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期的工具类
 * 
 */
public class DateUtils {

	/** 自动匹配的日期格式，带时间的在前 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/**
	 * 按带时间或不带时间的格式解析日期，如 2024-05-06 或 2024-05-06 07:08:09
	 */
	public static Date parseAutoMatch(String str) {
		String text = str.trim();
		for (int i = 0; i < PATTERNS.length; i++) {
			SimpleDateFormat format = new SimpleDateFormat(PATTERNS[i]);
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(text, pos);
			if (date != null && pos.getIndex() == text.length()) {
				return date;
			}
		}
		throw new IllegalArgumentException(new StringBuilder("无法解析的日期：").append(str).toString());
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
