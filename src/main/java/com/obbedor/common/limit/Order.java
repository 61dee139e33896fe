/*
 * Pairs a property name with a sort direction and turns it into a Hibernate criterion order, which
 * BaseDaoImpl's filtered selectList applies.
 */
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

	/**
	 * 转为Hibernate的排序条件
	 */
	public org.hibernate.criterion.Order toHibernateOrder() {
		// The flag picks asc or desc, and the property name is passed through as given.
		return ascending ? org.hibernate.criterion.Order.asc(property) : org.hibernate.criterion.Order.desc(property);
	}
}
