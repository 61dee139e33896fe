package com.obbedor.component.security.access;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>与功能权限验证,有效性验证，数据权限验证相关业务接口</p>
 *
 */
public interface SecurityManager {
	static public Map ACCOUNT_PARAM = new HashMap();
	
	static public String DEFAULT_WHERE = " 1 = 1 ";
	static public String AND = " AND ";
	static public String OR = " OR ";
	
	/**
	 * 功能权限验证
	 * @param functionCode
	 * @return
	 */
	abstract public boolean hasFunctionPermission(String functionCode);

    /**
     * 验证一个对象是否有添加数据的权限
     * @return true:有添加数据的权限 false:不能添加数据
     */
    abstract public boolean hasAddDataPermission(Object db);

    /**
     * 验证一个List对象是否有添加数据的权限
     * @return true:有添加数据的权限 false:不能添加数据
     */
    abstract public boolean hasAddDataPermissionByList(List db);

    /**
     * 验证一个对象是否有修改数据的权限
     * @return true:有修改数据的权限 false:不能修改数据
     */
    abstract public boolean hasUpdateDataPermission(Object db);

    /**
     * 验证一个List对象是否有修改数据的权限
     * @return true:有修改数据的权限 false:不能修改数据
     */
    abstract public boolean hasUpdateDataPermissionByList(List db);

    /**
     * 验证一个对象是否有删除数据的权限
     * @return true:有删除数据的权限 false:不能删除数据
     */
    abstract public boolean hasDeleteDataPermission(Object db);
	
    /**
     * 验证一个List对象是否有删除数据的权限
     * @return true:有删除数据的权限 false:不能删除数据
     */
    abstract public boolean hasDeleteDataPermissionByList(List db);

	/**
	 * 获取数据权限值
	 * @return
	 */
	abstract public String getSelectDataPermission(Class clazz,String funcCode);

	/**
	 * 获取数据权限值
	 * @return
	 */
	abstract public String getSelectDataPermission(String hbmName,String funcCode);

	/**
	 * 根据过滤条件获取过滤后的过滤条件
	 * @return
	 */
	abstract public String filterDataPermission(String whereClause);
	
}
