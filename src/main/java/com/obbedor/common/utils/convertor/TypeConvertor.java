/*
 * Defines how a value is converted to the type named by a string, possibly throwing
 * ClassCastException.
 */
package com.obbedor.common.utils.convertor;

/**
 * 基本类型转换,负责转换对应类型.
 * 
 */
public interface TypeConvertor {
    
    public Object convert(Object value,String type) throws ClassCastException;

    
}
