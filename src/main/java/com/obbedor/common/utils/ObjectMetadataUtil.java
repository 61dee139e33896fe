/*
 * Reads entity, property and named-query definitions out of the Hibernate Configuration held by
 * the Spring session factory bean, and turns them into ObjectMetadata and PropertyMetadata beans.
 * Every public method first calls getConfiguration, then looks up a class mapping or a query by
 * name. Entity details come from the mapping and from meta attributes whose names are the
 * constants below. The two property methods build the same per-property record: one keys it by
 * property name in a map, the other keeps an ordered list that drops properties without a column
 * or formula.
 */
package com.obbedor.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.NamedQueryDefinition;
import org.hibernate.engine.NamedSQLQueryDefinition;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Formula;
import org.hibernate.mapping.MetaAttribute;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.type.AnyType;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.OneToOneType;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

/**
 * 获取hibernate/property metadata 元元数据
 */
public class ObjectMetadataUtil {

    /* 实体实现接口的的标签 */
    public static final String CLASS_IMPLEMENTS = "class-implements";
    /* 实体描述信息 */
    public static final String CLASS_DESCRIPTION = "class-description";
    /* 实体前台显示中文 */
    public static final String CLASS_GB2312_NAME = "class-gb2312-name";
    /* 列描述信息 */
    public static final String COLUMN_PROPERTY_DESCRIPTION = "column-property-description";
    /* 列标题 */
    public static final String COLUMN_PROPERTY_TITLE = "column-property-title";
    
    /**    RBAC的列可见性   */
    public static final String PROPERTY_RBAC_VISIBLE = "property-rbac-visible";
    /* 列可见性 */
    public static final String COLUMN_PROPERTY_VISIBLE = "column-property-visible";
    /* 属性的索引 */
    public static final String COLUMN_PROPERTY_INDEX = "column-property-index";
    /* 属性的宽度 */
    public static final String COLUMN_PROPERTY_WIDTH = "column-property-width";

    /**
     * 获取 Configuration 对象
     * 
     * @return
     */
    public static Configuration getConfiguration() {
        // The & prefix asks Spring for the LocalSessionFactoryBean itself rather than the
        // SessionFactory it produces, because only the factory bean exposes getConfiguration.
        LocalSessionFactoryBean sessionFactoryBean = (LocalSessionFactoryBean) AppContextUtils
                .getBean("&sessionFactory");
        // Nothing is cached; every public method fetches the bean again through AppContextUtils.
        return sessionFactoryBean.getConfiguration();
    }

    /**
     * 获取 NamedSQLQuery 配置的SQL语句
     * 
     * @param pQueryName
     * @return SQL语句
     */
    public static String getNamedSQLQuery(String pQueryName) {
        Map mapSQLQuery = getConfiguration().getNamedSQLQueries();
        // An unregistered name yields null from the map, and getQuery then throws
        // NullPointerException. getNamedSQLQueryDefinition below returns that null instead.
        NamedSQLQueryDefinition namedSQLQueryDefinition = (NamedSQLQueryDefinition) mapSQLQuery.get(pQueryName);
        return namedSQLQueryDefinition.getQuery();
    }

    /**
     * NamedSQLQueryDefinition
     * 
     * @param pQueryName
     * @return NamedSQLQueryDefinition
     */
    public static NamedSQLQueryDefinition getNamedSQLQueryDefinition(String pQueryName) {
        Map mapSQLQuery = getConfiguration().getNamedSQLQueries();
        return (NamedSQLQueryDefinition) mapSQLQuery.get(pQueryName);
    }

    /**
     * 获取 NamedQuery 配置的HQL语句
     * 
     * @param pQueryName
     * @return HQL语句
     */
    public static String getNamedHQLQuery(String pQueryName) {
        Map mapHQLQuery = getConfiguration().getNamedQueries();
        // Same lookup over the HQL named queries; an unknown name ends in NullPointerException at
        // getQuery.
        NamedQueryDefinition namedQueryDefinition = (NamedQueryDefinition) mapHQLQuery.get(pQueryName);
        return namedQueryDefinition.getQuery();
    }

    /**
     * 获取hibernate配置的实体的元数据
     * 
     * @return List<ObjectMetadata>
     */
    public static List getEntityMetadata() {
        // Adds one ObjectMetadata per mapped class, in the order the configuration iterates its
        // class mappings.
        Iterator itr = getConfiguration().getClassMappings();
        List listEntityMetadata = new ArrayList();
        while (itr.hasNext()) {
            PersistentClass persistentClass = (PersistentClass) itr.next();
            listEntityMetadata.add(getEntityMetadata(persistentClass));
        }
        return listEntityMetadata;
    }

    /**
     * 根据实体名获取实体元数据
     * 
     * @param pEntityName
     * @return
     */
    public static ObjectMetadata getEntityMetadata(String pEntityName) {
        // getClassMapping returns null for an unmapped name, which makes the private overload
        // throw NullPointerException.
        PersistentClass persistentClass = getConfiguration().getClassMapping(pEntityName);
        return getEntityMetadata(persistentClass);
    }

    /**
     * 获取实体元数据对象
     * 
     * @param persistentClass
     * @return ObjectMetadata
     */
    private static ObjectMetadata getEntityMetadata(PersistentClass persistentClass) {
        // gbName, description and entityImplements stay null when the mapping lacks the matching
        // meta attribute. entityName is the mapped class name, tableName is the mapped table's
        // name, and where is the mapping's where clause.
        ObjectMetadata propMetadata = new ObjectMetadata();
        MetaAttribute metaGBAttr = persistentClass.getMetaAttribute(CLASS_GB2312_NAME);
        propMetadata.setEntityName(persistentClass.getClassName());
        propMetadata.setTableName(persistentClass.getTable().getName());
        if (metaGBAttr != null) {
            propMetadata.setGbName(metaGBAttr.getValue());
        }
        MetaAttribute metaDescAttr = persistentClass.getMetaAttribute(CLASS_DESCRIPTION);
        if (metaDescAttr != null) {
            propMetadata.setDescription(metaDescAttr.getValue());
        }
        MetaAttribute metaImplementsAttr = persistentClass.getMetaAttribute(CLASS_IMPLEMENTS);
        if (metaImplementsAttr != null) {
            propMetadata.setEntityImplements(metaImplementsAttr.getValue());
        }
        propMetadata.setWhere(persistentClass.getWhere());
        return propMetadata;
    }

    /**
     * 获取实体对象的属性
     * 
     * @param entityName
     * @return Map key 属性名, value PropertyMetadata
     */
    public static Map getEntityPropertyMetadata(String entityName) {
        PersistentClass persistentClass = getConfiguration().getClassMapping(entityName);
        // The property iterator does not include the identifier property, so the id never appears
        // in the result.
        Iterator itr = persistentClass.getPropertyIterator();
        Map hashPropMetadata = new HashMap();
        // Both locals are overwritten for each property, so no value carries over between
        // iterations.
        int propertyWidth = 0;
        int propertyIndex = 0;
        while (itr.hasNext()) {
            Property prop = (Property) itr.next();
            PropertyMetadata propMetadata = new PropertyMetadata();
            String propName = prop.getName();
            String colName = null;
            Iterator itrColumn = prop.getColumnIterator();
            // Only the first column is read. A multi-column property is named by its first column,
            // a formula property gets the formula text as its column name, and a property with no
            // column keeps null.
            if (itrColumn.hasNext()) {
                Object obj = itrColumn.next();
                if (obj instanceof Column) {
                    Column column = (Column) obj;
                    colName = column.getName();
                } else if (obj instanceof Formula) {
                    Formula column = (Formula) obj;
                    colName = column.getFormula();
                }
            }
            Type type = prop.getType();
            // Only one-to-one, many-to-one and any types are marked as entity types; every other
            // type is left unmarked.
            if ((type instanceof OneToOneType || type instanceof ManyToOneType) || type instanceof AnyType) {
                propMetadata.setEntityType(true);
            }
            propMetadata.setColumnName(colName);
            propMetadata.setPropertyName(propName);
            propMetadata.setPropertyTitle(getMetaAttribute(prop, COLUMN_PROPERTY_TITLE));
            // Boolean.parseBoolean is false for null, so a property is visible only when its meta
            // value is true in any letter case.
            propMetadata.setPropertyVisible(Boolean.parseBoolean(getMetaAttribute(prop, COLUMN_PROPERTY_VISIBLE)));
            propMetadata.setPropertyDescription(getMetaAttribute(prop, COLUMN_PROPERTY_DESCRIPTION));
            propMetadata.setRbacVisible(getMetaAttribute(prop, PROPERTY_RBAC_VISIBLE));
            // stringToInt falls back to 0 for a missing or non-numeric value: "12" gives 12, while
            // "abc" or no meta attribute gives 0. The width below is parsed the same way.
            propertyIndex = NumberUtils.stringToInt(getMetaAttribute(prop,
                    COLUMN_PROPERTY_INDEX));
            propMetadata.setPropertyIndex(propertyIndex);
            propertyWidth = NumberUtils.stringToInt(getMetaAttribute(prop,
                    COLUMN_PROPERTY_WIDTH));
            propMetadata.setPropertyWidth(propertyWidth);
            // HashMap keeps no order, so iteration reflects neither the mapping order nor the
            // index meta value. Use the list method when mapping order matters.
            hashPropMetadata.put(propName, propMetadata);
        }
        return hashPropMetadata;
    }

    /**
     * 获取实体对象的属性
     * 
     * @param entityName
     * @return List 存放PropertyMetadata
     */
    public static List getEntityPropertyMetadataList(String entityName) {
        // Builds the same records as getEntityPropertyMetadata, but keeps the class's property
        // order in a list.
        PersistentClass persistentClass = getConfiguration().getClassMapping(entityName);
        Iterator itr = persistentClass.getPropertyIterator();
        List listPropMetadata = new ArrayList();
        int propertyWidth = 0;
        int propertyIndex = 0;
        while (itr.hasNext()) {
            Property prop = (Property) itr.next();
            PropertyMetadata propMetadata = new PropertyMetadata();
            String propName = prop.getName();
            String colName = null;
            Iterator itrColumn = prop.getColumnIterator();
            if (itrColumn.hasNext()) {
                Object obj = itrColumn.next();
                if (obj instanceof Column) {
                    Column column = (Column) obj;
                    colName = column.getName();
                } else if (obj instanceof Formula) {
                    Formula column = (Formula) obj;
                    colName = column.getFormula();
                }
            }
            // Properties whose value yields no Column or Formula are skipped here. The map version
            // keeps them with a null column name.
            if (colName == null) {
                continue;
            }
            Type type = prop.getType();
            if ((type instanceof OneToOneType || type instanceof ManyToOneType) || type instanceof AnyType) {
                propMetadata.setEntityType(true);
            }
            propMetadata.setColumnName(colName);
            propMetadata.setPropertyName(propName);
            propMetadata.setPropertyTitle(getMetaAttribute(prop, COLUMN_PROPERTY_TITLE));
            propMetadata.setPropertyVisible(Boolean.parseBoolean(getMetaAttribute(prop, COLUMN_PROPERTY_VISIBLE)));
            propMetadata.setPropertyDescription(getMetaAttribute(prop, COLUMN_PROPERTY_DESCRIPTION));
            propMetadata.setRbacVisible(getMetaAttribute(prop, PROPERTY_RBAC_VISIBLE));
            propertyIndex = NumberUtils.stringToInt(getMetaAttribute(prop,
                    COLUMN_PROPERTY_INDEX));
            propMetadata.setPropertyIndex(propertyIndex);
            propertyWidth = NumberUtils.stringToInt(getMetaAttribute(prop,
                    COLUMN_PROPERTY_WIDTH));
            propMetadata.setPropertyWidth(propertyWidth);
            listPropMetadata.add(propMetadata);
        }
        return listPropMetadata;
    }

    /**
     * 从hibernate的mata信息中取得metaName的值
     * 
     * @param prop
     * @param metaName
     * @return
     */
    private static String getMetaAttribute(Property prop, String metaName) {
        // Returns null when the property has no meta attribute of that name; the callers turn that
        // into false, 0 or a null field.
        MetaAttribute metaAttr = prop.getMetaAttribute(metaName);
        if (metaAttr == null) {
            return null;
        }
        return metaAttr.getValue();
    }
}
