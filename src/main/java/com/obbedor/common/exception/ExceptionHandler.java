/*
 * Fills a caller-supplied Response from an exception when constructed: it prints the trace, then
 * stores the message, a false success flag and the full stack trace as text. For
 * AppRuntimeException it also stores the error code and a map of readable lines built by parse.
 * parse reads the exception's history map and describes the top stack frame of the exception and
 * of each recorded Throwable.
 */
package com.obbedor.common.exception;

import com.obbedor.common.utils.LogUtils;
import com.obbedor.common.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ExceptionHandler {
    /**
     * Message and trace are set for any exception; the code and history are set only for
     * AppRuntimeException, and otherwise remain as they were in the Response.
     */
    private void handleException(Exception ex, Response response) {
        response.setMessage(ex.getMessage());
        response.setSuccess(false);
        response.setStackTrace(LogUtils.stackTraceToString(ex));

        if (ex instanceof AppRuntimeException) {
            AppRuntimeException appEx = (AppRuntimeException) ex;
            response.setErrorCode(appEx.getErrorCode());
            response.setHisStackTrace(parse(appEx));
        }
    }

    /**
     * Returns an empty map for a null exception or a null history. Otherwise it adds one summary
     * entry for appEx itself, then one entry per history key, each value giving class, file,
     * method, line and type. Example: a history of one IOException entry gives a two-entry result.
     */
    private Map parse(AppRuntimeException appEx) {
        if (ObjectUtils.isNull(appEx)) {
            return new HashMap();
        }

        Map hisStackTrace = appEx.getHisStackTrace();

        if (ObjectUtils.isNull(hisStackTrace)) {
            return new HashMap();
        }

        Set set = hisStackTrace.keySet();
        Map map = new HashMap();
        StringBuffer value = new StringBuffer();
        value.append("在类（全名）：" + appEx.getStackTrace()[0].getClassName() +
            ",");
        value.append("类文件名：" + appEx.getStackTrace()[0].getFileName() + ", ");
        value.append("方法名：" + appEx.getStackTrace()[0].getMethodName() + ", ");
        value.append("第：" + appEx.getStackTrace()[0].getLineNumber() +
            "行 出现异常。 ");
        value.append("异常类型为：：" + appEx.getClass().getName() + " 。 ");
        map.put("出现的异常跟踪分析结果为：", value.toString());

        // An empty history still returns the summary entry.
        if ((set != null) && (set.size() > 0)) {
            for (Iterator it = set.iterator(); it.hasNext();) {
                Object keyObj = it.next();
                // History values are cast to Throwable and keys to String, so the map must hold
                // only those types.
                Throwable ex = (Throwable) hisStackTrace.get(keyObj);
                StringBuffer strValue = new StringBuffer();
                strValue.append("异常跟踪的历史轨迹为： 在类（全名）：" +
                    ex.getStackTrace()[0].getClassName() + ",");
                strValue.append("类文件名：" + ex.getStackTrace()[0].getFileName() +
                    ", ");
                strValue.append("方法名：" + ex.getStackTrace()[0].getMethodName() +
                    ", ");
                strValue.append("第：" + ex.getStackTrace()[0].getLineNumber() +
                    "行 出现异常。 ");
                strValue.append("异常类型为：：" + ex.getClass().getName() + " 。 ");
                // Each result is stored under the history's own key, so every key must be a
                // String.
                map.put((String) keyObj, strValue.toString());
            }
        } else {
            return map;
        }

        return map;
    }

    private void print(Response response) {
        Map map = response.getHisStackTrace();
        System.out.println("+++++++" + map.size());

        Set set = map.keySet();

        if ((set != null) && (set.size() > 0)) {
            for (Iterator it = set.iterator(); it.hasNext();) {
                Object keyObj = it.next();

                Exception value = (Exception) map.get(keyObj);
                System.out.println("key---" + keyObj);
                System.out.println("value---" +
                    LogUtils.stackTraceToString(value));
                System.out.println("\n\n\n\n\n");
            }
        } else {
            return;
        }
    }

    /**
     * The Response passed in is modified; nothing is returned, so the caller reads the result from
     * its own Response object.
     */
    public ExceptionHandler(Exception ex, Response response) {
        ex.printStackTrace();
        handleException(ex, response);
    }
}
