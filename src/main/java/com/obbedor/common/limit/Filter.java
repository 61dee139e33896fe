/*
 * Holds query filter criteria, either as one property and value fixed by the constructor or as
 * several property–value pairs put into the proValue map by setFilter.
 */
package com.obbedor.common.limit;

import java.util.HashMap;
import java.util.Map;

/**
 * 筛选条件实体
 *
 */
public class Filter {
    private String property;//属性名
    private Object value;//属性值
    private Map proValue = new HashMap();
    public Filter(String property, Object value) {//构造方法
    	this.property = property;
        this.value = value;
       
    }
    public Filter() {
    	
    }
    /**
     * A repeated property replaces its earlier value in the map; the constructor's single pair is
     * left unchanged.
     */
    public void setFilter(String property, Object value) {//添加筛选条件
    	proValue.put(property, value);    	
    }
    
    public String getProperty() {
        return property;
    }
 
    public Object getValue() {
        return value;
    }
	public Map getProValue() {
		return proValue;
	}
	public void setProValue(Map proValue) {
		this.proValue = proValue;
	}
}
