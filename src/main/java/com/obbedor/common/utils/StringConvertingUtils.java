/*
 * Turns Double and Integer values into strings, using "0.0" or "0" for null. They share a check
 * that also treats the text "null" and blank strings as empty.
 */
package com.obbedor.common.utils;

/**
 * 字符串转换工具类
 * 
 */
public class StringConvertingUtils {
    /** 字符串的转换 **/
    public static final String DOUBLE_STR = "0.0";
    public static final String INTEGER_STR = "0";
    public static final String null_str = "null";
    public static final String space_str = "";

    /**
     * 转换double对象的默认值
     * 
     * @return
     */
    public static String convertingObject(Double d) {
        if (!isNotNullOrEmpty(d)) {
            return DOUBLE_STR;
        }
        return String.valueOf(d);
    }

    /**
     * 转换Integer对象的默认值
     * 
     * @return
     */
    public static String convertingObject(Integer i) {
        if (!isNotNullOrEmpty(i)) {
            return INTEGER_STR;
        }
        return String.valueOf(i);
    }

    /**
     * 判断传入的值是否非空
     * 
     * @param obj
     * @return
     */
    public static boolean isNotNullOrEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        // Only a String argument can equal "null", and the match is case-sensitive, so "NULL"
        // counts as non-empty.
        if (obj.equals(null_str)) {
            return false;
        }
        // Blank text such as "  " trims to nothing and counts as empty.
        if (obj.toString().trim().equals(space_str)) {
            return false;
        }
        return true;
    }

    public static void main(String[] args) {

    }

}
