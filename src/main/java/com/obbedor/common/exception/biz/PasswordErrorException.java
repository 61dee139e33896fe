/*
 * Login failure for a wrong password, built from its cause.
 */
package com.obbedor.common.exception.biz;

public class PasswordErrorException extends LoginException {
    private static final long serialVersionUID = 1L;

    /**
     * Creates a new PasswordErrorException object.
     */
    public PasswordErrorException(Exception ex) {
        super(ex);
    }

    /**
     * Returns the fixed code "errorcode", unlike the class-name codes used by the other exception
     * classes.
     */
    public String getErrorCode() {
        return "errorcode";
    }
}
