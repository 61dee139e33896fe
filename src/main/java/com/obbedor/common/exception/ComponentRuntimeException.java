/*
 * Abstract base that only accepts a cause, so history is always recorded.
 */
package com.obbedor.common.exception;

public abstract class ComponentRuntimeException extends AppRuntimeException {
    public ComponentRuntimeException(Exception ex) {
        super(ex);
    }
}
