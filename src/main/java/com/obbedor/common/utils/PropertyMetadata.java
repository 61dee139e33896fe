/*
 * Serializable bean that describes one entity property for display: its name, mapped column or
 * formula, title, description, two visibility settings, index, width and whether it is an
 * associated entity. Every field has a plain getter and setter with no checks, so any value,
 * including null strings and negative numbers, is stored as given. The two visibility settings are
 * typed differently: propertyVisible is a boolean, while rbacVisible is kept as text.
 */
package com.obbedor.common.utils;

import java.io.Serializable;

/**
 * 实体属性描述信息的bean，由ObjectMetadataUtil填充
 * 
 */
public class PropertyMetadata implements Serializable {

	/**
	 * With a fixed serialization version, adding a field still lets older serialized forms load,
	 * and the new field gets its default value.
	 */
	private static final long serialVersionUID = 1L;

	/* 属性名 */
	private String propertyName;
	/* 对应的列名或公式 */
	private String columnName;
	/* 列标题 */
	private String propertyTitle;
	/* 列描述信息 */
	private String propertyDescription;
	/* 列可见性 */
	private boolean propertyVisible;
	/* RBAC的列可见性 */
	private String rbacVisible;
	/* 属性的索引 */
	private int propertyIndex;
	/* 属性的宽度 */
	private int propertyWidth;
	/* 是否为关联实体 */
	private boolean entityType;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getPropertyTitle() {
		return propertyTitle;
	}

	public void setPropertyTitle(String propertyTitle) {
		this.propertyTitle = propertyTitle;
	}

	public String getPropertyDescription() {
		return propertyDescription;
	}

	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription;
	}

	public boolean isPropertyVisible() {
		return propertyVisible;
	}

	public void setPropertyVisible(boolean propertyVisible) {
		this.propertyVisible = propertyVisible;
	}

	/**
	 * Returned as stored text; nothing here parses it into a boolean.
	 */
	public String getRbacVisible() {
		return rbacVisible;
	}

	public void setRbacVisible(String rbacVisible) {
		this.rbacVisible = rbacVisible;
	}

	/**
	 * A plain int that is 0 until it is set.
	 */
	public int getPropertyIndex() {
		return propertyIndex;
	}

	public void setPropertyIndex(int propertyIndex) {
		this.propertyIndex = propertyIndex;
	}

	/**
	 * A plain int that is 0 until it is set.
	 */
	public int getPropertyWidth() {
		return propertyWidth;
	}

	public void setPropertyWidth(int propertyWidth) {
		this.propertyWidth = propertyWidth;
	}

	/**
	 * False until it is set.
	 */
	public boolean isEntityType() {
		return entityType;
	}

	public void setEntityType(boolean entityType) {
		this.entityType = entityType;
	}
}
