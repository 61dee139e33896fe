/*
 * Abstract base for business-rule exceptions; it passes each constructor form unchanged to
 * AppRuntimeException.
 */
package com.obbedor.common.exception;

public abstract class BizRuntimeException extends AppRuntimeException {
    public BizRuntimeException(String message) {
        super(message);
    }

    public BizRuntimeException(Throwable nested) {
        super(nested);
    }

    public BizRuntimeException() {
        super();
    }

    public BizRuntimeException(String message, Throwable nested) {
        super(message, nested);
    }
}
