/*
 * Login failure for an unknown user, built from its cause.
 */
package com.obbedor.common.exception.biz;

public class UserNotFoundException extends LoginException {
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new UserNotFoundException object.
     */
    public UserNotFoundException(Exception ex) {
        super(ex);
    }

    /**
     * Returns null, so ExceptionHandler leaves a null error code in the Response.
     */
    public String getErrorCode() {
        return null;
    }
}
