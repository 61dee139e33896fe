/*
 * Parses date text by trying fixed patterns in order, and formats dates with a pattern the caller
 * gives.
 */
package com.obbedor.common.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的工具类
 * 
 */
public class DateUtils {

	/** 自动匹配的日期格式，带时间的在前；最后一个是 Date.toString() 的格式 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
			"EEE MMM dd HH:mm:ss zzz yyyy" };

	/**
	 * 按带时间或不带时间的格式解析日期，如 2024-05-06、2024-05-06 07:08:09 或 Mon May 06 07:08:09 CST 2024
	 */
	public static Date parseAutoMatch(String str) {
		// str must not be null, since it is trimmed before any pattern is tried.
		String text = str.trim();
		for (int i = 0; i < PATTERNS.length; i++) {
			// Each pattern gets a fresh non-lenient formatter, and Locale.US lets the English day
			// and month names in the last pattern parse.
			SimpleDateFormat format = new SimpleDateFormat(PATTERNS[i], Locale.US);
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(text, pos);
			// The whole trimmed text must be consumed. For "2024-05-06 07", the pattern yyyy-MM-dd
			// stops at index 10 of 13, so that pattern rejects it and the exception follows.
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
