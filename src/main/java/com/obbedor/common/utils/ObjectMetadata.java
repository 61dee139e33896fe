package com.obbedor.common.utils;

import java.io.Serializable;

/**
 * 实体对象描述信息的bean
 * 
 */
public class ObjectMetadata implements Serializable{
    /**
     * Kept fixed so instances serialized earlier still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    
	/* BO的实体类名 */
	public String entityName;
	/* BO的数据表名称 */
	public String tableName;
	/* BO的描述信息 */
	public String description;
	/* BO的国标名称，即对象的中文名称，文本型 */
	public String gbName;
    /* BO 的where条件*/
    public String where;
	
	/* BO实现的接口名，此字段可空 */
	public String entityImplements;

	/**
	 * @return the description
	 */
	public String getDescription() {
		// Null when the mapping has no class-description meta attribute.
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the gbName
	 */
	public String getGbName() {
		// Null when the mapping has no class-gb2312-name meta attribute.
		return gbName;
	}
	/**
	 * @param gbName the gbName to set
	 */
	public void setGbName(String gbName) {
		this.gbName = gbName;
	}
	/**
	 * @return the entityName
	 */
	public String getEntityName() {
		return entityName;
	}
	/**
	 * @param entityName the entityName to set
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * @param tableName the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * @return the entityImplements
	 */
	public String getEntityImplements() {
		// Optional; null when no class-implements meta attribute is mapped.
		return entityImplements;
	}
	/**
	 * @param entityImplements the entityImplements to set
	 */
	public void setEntityImplements(String entityImplements) {
		this.entityImplements = entityImplements;
	}
    /**
     * @return the where
     */
    public String getWhere() {
        // Taken directly from the Hibernate class mapping's where setting.
        return where;
    }
    /**
     * @param where the where to set
     */
    public void setWhere(String where) {
        this.where = where;
    }

}
