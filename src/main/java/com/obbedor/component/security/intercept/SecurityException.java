/*
 * Runtime exception for permission failures. Its four constructors pass the message and cause
 * straight to AppRuntimeException, and ERROR_MES holds a ready-made denial message.
 */
package com.obbedor.component.security.intercept;

import com.obbedor.common.exception.AppRuntimeException;

/**
 * @模块bang common
 * @描述 所有产生权限异常统一封装到此SecurityException
 */
public class SecurityException extends AppRuntimeException {

	private static final long serialVersionUID = 1;

	public static final String ERROR_MES = "您没有对此数据操作的权限。";

	public SecurityException(String message) {
		super(message);
	}

	public SecurityException(Throwable nested) {
		super(nested);
	}

	public SecurityException() {
		super();
	}

	public SecurityException(String message, Throwable nested) {
		super(message, nested);
	}

	/**
	 * Returns the runtime class name, so a subclass reports its own name.
	 */
	public String getErrorCode() {
		return this.getClass().getName();
	}

}
