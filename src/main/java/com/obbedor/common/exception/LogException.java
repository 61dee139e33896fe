/*
 * Business exception whose error code is its runtime class name.
 */
package com.obbedor.common.exception;

public class LogException extends BizRuntimeException {
    private static final long serialVersionUID = 1L;

    public String getErrorCode() {
        return super.getClass().getName();
    }
}
