package com.obbedor.common.exception;

/**
 * The no-argument constructor leaves message, cause and hisStackTrace null.
 */
public class DiscoverException extends BizRuntimeException {
    private static final long serialVersionUID = -4849959715372185997L;

    /**
     * Creates a new DiscoverException object.
     */
    public DiscoverException() {
    }

    /**
     * Creates a new DiscoverException object.
     */
    public DiscoverException(String message) {
        super(message);
    }

    /**
     * Creates a new DiscoverException object.
     */
    public DiscoverException(Throwable nested) {
        super(nested);
    }

    /**
     * Creates a new DiscoverException object.
     */
    public DiscoverException(String msg, Throwable nested) {
        super(msg, nested);
    }

    /**
     * Returns the runtime class name, e.g. "com.obbedor.common.exception.DiscoverException".
     */
    public String getErrorCode() {
        return super.getClass().getName();
    }
}
