package com.obbedor.common.exception;

/**
 * Concrete data-access exception that can be thrown directly.
 */
public class DAORuntimeException extends AppRuntimeException {
    private static final long serialVersionUID = 8950040737368276179L;

    /**
     * Creates a new DAORuntimeException object.
     */
    public DAORuntimeException(Throwable t) {
        super(t);
    }

    /**
     * Creates a new DAORuntimeException object.
     */
    public DAORuntimeException(String msg, Throwable t) {
        super(msg, t);
    }

    /**
     * Creates a new DAORuntimeException object.
     */
    public DAORuntimeException(String msg) {
        super(msg);
    }

    /**
     * Creates a new DAORuntimeException object; the arguments are ignored.
     */
    public DAORuntimeException(String msg, Exception e, Class clazz) {
    }

    /**
     * getClass() cannot be overridden, so super.getClass() gives the runtime class name, including
     * for subclasses.
     */
    public String getErrorCode() {
        return super.getClass().getName();
    }
}
