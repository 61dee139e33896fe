/*
 * Abstract base for login failures; it only accepts a cause, so history is recorded.
 */
package com.obbedor.common.exception.biz;

import com.obbedor.common.exception.BizRuntimeException;

public abstract class LoginException extends BizRuntimeException {
    public LoginException(Exception ex) {
        super(ex);
    }
}
