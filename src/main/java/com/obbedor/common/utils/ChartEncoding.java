package com.obbedor.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 字符编码工具类：UTF-8文本与BASE64之间的转换
 * 
 */
public class ChartEncoding {

	/**
	 * 将文本按UTF-8转为BASE64
	 * 
	 * @param str 文本，为空时返回空串
	 * @param urlSafe 是否用URL安全的字母表（可直接放入URL参数中）
	 * @return BASE64编码
	 */
	public static String getBASE64(String str, boolean urlSafe) {
		if (str == null) {
			return "";
		}
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		if (urlSafe) {
			return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
		}
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * 将BASE64还原为UTF-8文本
	 * 
	 * @param str BASE64编码，为空时返回null
	 * @param urlSafe 编码时是否用了URL安全的字母表
	 * @return 文本
	 */
	public static String getFromBASE64_2(String str, boolean urlSafe) {
		if (StringUtils.isNullOrEmpty(str)) {
			return null;
		}
		Base64.Decoder decoder = urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder();
		return new String(decoder.decode(str), StandardCharsets.UTF_8);
	}
}
