package com.obbedor.common.exception.component;

import com.obbedor.common.exception.ComponentRuntimeException;

public class QuartzException extends ComponentRuntimeException {
	/**
	 * The version id is fixed; change it only when older serialized instances must stop
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 构造方法
	 * @param ex
	 */
	public QuartzException(Exception ex) {
		super(ex);
	}

	/** 错误编码。
	 * <p>
	 * <li>子类必须实现本方法。
	 * <li>本方法返回的错误编码，将用于从错误编码解析类中装载提示文本。
	 * 
	 * @return	错误编码。
	 */
	public String getErrorCode() {
		return null;
	}
}
