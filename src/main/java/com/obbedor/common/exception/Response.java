/*
 * Mutable result of a failed request as filled by ExceptionHandler: success flag, error code,
 * message, full stack trace text and a history map. The forward name falls back to DEFAULT_FORWARD
 * while unset. The constants and forward are public and not final, so other code can change them
 * directly.
 */
package com.obbedor.common.exception;

import java.util.Map;

public class Response {
    public static String EXCEPTION_RESPONSE = "exception_response";
    public static String DEFAULT_FORWARD = "error";
    public String forward;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    private Map getMethod() {
        return null;
    }

    private boolean isSuccess;

    private String errorCode;

    private String message;

    private String stackTrace;

    private Map hisStackTrace;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null forward returns DEFAULT_FORWARD, "error" unless it has been reassigned; setting it to
     * null brings the default back.
     */
    public String getForward() {
        if (this.forward == null) {
            return DEFAULT_FORWARD;
        }

        return this.forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * When filled by ExceptionHandler, keys are history keys plus one summary label, and values
     * are description Strings rather than Throwables.
     */
    public Map getHisStackTrace() {
        return hisStackTrace;
    }

    public void setHisStackTrace(Map hisStackTrace) {
        this.hisStackTrace = hisStackTrace;
    }
}
