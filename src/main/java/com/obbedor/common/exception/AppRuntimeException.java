/*
 * Base unchecked exception that, when built with a cause, records earlier exceptions in a map of
 * key to Throwable. Wrapping another AppRuntimeException takes over that exception's map object,
 * so a chain of wraps builds up one shared history. The message-and-cause constructor also logs at
 * warn, error and info and prints to stdout. Subclasses supply getErrorCode, which
 * ExceptionHandler copies into a Response together with a text form of the history.
 */
package com.obbedor.common.exception;

import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.exception.NestableRuntimeException;

public abstract class AppRuntimeException extends NestableRuntimeException
    implements ErrorCoded {
    /**
     * Key prefix for causes that are not AppRuntimeExceptions; it is public and not final, so
     * reassigning it changes every key written after that.
     */
    public static String PRIMAL_EXCEPTION = "primal_exception-";
    /**
     * Keys are Strings and values Throwables; ExceptionHandler.parse casts to both types.
     */
    protected Map hisStackTrace = null;

    /**
     * Creates a new instance of <code>AppRuntimeException</code> without
     * detail message.
     */
    public AppRuntimeException() {
        super();
    }

    /**
     * Creates a new instance of <code>AppRuntimeException</code> wrapping the
     * given cause.
     *
     * @param t the nested cause.
     */
    public AppRuntimeException(Throwable t) {
        super(t);
        // The message is passed as null, so an AppRuntimeException cause is keyed by its class
        // name.
        initStackTrace(null, t);
    }

    public AppRuntimeException(String msg) {
        super(msg);
    }

    public AppRuntimeException(String msg, Throwable t) {
        super(msg, t);
        // Logging happens on every construction, before the history is recorded.
        LogUtils.warn("msg : " + msg + "] Error:", t);
        LogUtils.error("ERROR: msg : " + msg + "] Error:", t);
        LogUtils.info("INFO: msg : " + msg + "] Error:", t);
        System.out.println("INFO: msg : " + msg + "] Error:");
        initStackTrace(msg, t);
    }

    /**
     * Only the cause-taking constructors reach this. The message-only and no-arg constructors,
     * and a null cause, leave hisStackTrace null.
     */
    private void initStackTrace(String msg, Throwable t) {
        if (t instanceof AppRuntimeException) {
            AppRuntimeException appEx = (AppRuntimeException) t;
            // This is the same map object the cause holds, so later puts also show up in the
            // cause's history.
            hisStackTrace = appEx.getHisStackTrace();

            // When the cause has no map, the new one is held only by this exception; the cause
            // keeps null.
            if (ObjectUtils.isNull(hisStackTrace)) {
                hisStackTrace = new HashMap();
            }

            System.out.println("***************" + appEx.getClass().getName());

            // A repeated message or class name replaces the earlier entry. Example: new X(new
            // IOException()) stores "primal_exception-java.io.IOException"; new Y("load failed",
            // x) then adds "load failed" to x's same map.
            if (StringUtils.isNotNull(msg)) {
                hisStackTrace.put(msg, t);
            } else {
                hisStackTrace.put(appEx.getClass().getName(), t);
            }
        } else if (t != null) {
            if (ObjectUtils.isNull(hisStackTrace)) {
                hisStackTrace = new HashMap();
            }

            hisStackTrace.put(PRIMAL_EXCEPTION + t.getClass().getName(), t);
            System.out.println("**------------***" + PRIMAL_EXCEPTION +
                t.getClass().getName());
            // Prints class, line, file and method of the cause's top stack frame.
            System.out.println(t.getStackTrace()[0].getClassName());
            System.out.println(t.getStackTrace()[0].getLineNumber());
            System.out.println(t.getStackTrace()[0].getFileName());
            System.out.println(t.getStackTrace()[0].getMethodName());
        }
    }

    public Map getHisStackTrace() {
        return hisStackTrace;
    }

    /**
     * Later wraps of this exception inherit whatever map is set here.
     */
    public void setHisStackTrace(Map hisStackTrace) {
        this.hisStackTrace = hisStackTrace;
    }
}
