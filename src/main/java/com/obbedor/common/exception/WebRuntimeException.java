package com.obbedor.common.exception;

/**
 * Concrete, so unlike BizRuntimeException it can be thrown directly.
 */
public class WebRuntimeException extends AppRuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new WebRuntimeException object.
     */
    public WebRuntimeException(String message) {
        super(message);
    }

    /**
     * Creates a new WebRuntimeException object.
     */
    public WebRuntimeException(Throwable nested) {
        super(nested);
    }

    /**
     * Creates a new WebRuntimeException object.
     */
    public WebRuntimeException() {
        super();
    }

    /**
     * Creates a new WebRuntimeException object.
     */
    public WebRuntimeException(String message, Throwable nested) {
        super(message, nested);
    }

    /**
     * this.getClass() gives the same runtime class name as super.getClass() in the siblings.
     */
    public String getErrorCode() {
        return this.getClass().getName();
    }
}
