/*
 * Supplies the code that ExceptionHandler puts into Response.errorCode.
 */
package com.obbedor.common.exception;

public interface ErrorCoded {
    String getErrorCode();
}
