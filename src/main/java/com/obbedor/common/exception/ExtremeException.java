package com.obbedor.common.exception;

public class ExtremeException extends BizRuntimeException {
    /**
     * This ID equals DAORuntimeException's, but each ID is checked only against its own class.
     */
    private static final long serialVersionUID = 8950040737368276179L;

    /**
     * Creates a new ExtremeException object.
     */
    public ExtremeException(Throwable t) {
        super(t);
    }

    /**
     * Creates a new ExtremeException object.
     */
    public ExtremeException(String msg, Throwable t) {
        super(msg, t);
    }

    /**
     * Creates a new ExtremeException object.
     */
    public ExtremeException(String msg) {
        super(msg);
    }

    /**
     * Creates a new ExtremeException object; the arguments are ignored.
     */
    public ExtremeException(String msg, Exception e, Class clazz) {
    }

    /**
     * Reports the runtime class name, as its sibling exceptions do.
     */
    public String getErrorCode() {
        return super.getClass().getName();
    }
}
