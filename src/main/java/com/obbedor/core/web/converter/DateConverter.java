/*
 * BeanUtils converter that passes null and Date values through and parses any other value's text
 * into a Date.
 */
package com.obbedor.core.web.converter;

import com.obbedor.common.utils.DateUtils;
import com.obbedor.common.utils.StringUtils;

import java.util.Date;

import org.apache.commons.beanutils.Converter;

/**
 * BeanUtils 的日期转换器，文本按 DateUtils.parseAutoMatch 解析
 */
public class DateConverter implements Converter {

	public <T> T convert(Class<T> type, Object value) {
		if (value == null || value instanceof Date) {
			// type.cast keeps the generic return type; a Date is returned without conversion.
			return type.cast(value);
		}
		String str = value.toString();
		if (StringUtils.isNullOrEmpty(str)) {
			// Empty text converts to null instead of raising an error. Text that matches no
			// pattern throws IllegalArgumentException.
			return null;
		}
		return type.cast(DateUtils.parseAutoMatch(str));
	}
}
