package com.obbedor.common.limit;

/**
 * 排序条件：属性名及排序方向
 * 
 */
public class Order {

	private String property;

	private boolean ascending;

	public Order(String property, boolean ascending) {
		this.property = property;
		this.ascending = ascending;
	}

	public String getProperty() {
		return property;
	}

	public boolean isAscending() {
		return ascending;
	}
}
