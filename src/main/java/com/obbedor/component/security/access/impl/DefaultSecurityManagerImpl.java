/*
 * Answers function and data permission checks for a security manager. Function checks always
 * grant. Add, update and delete checks wrap a single entity in a one-element list and pass into
 * one private routine, tagged with the operation constant. That routine builds a select over the
 * first entity's class name and adds a where clause only when the data-permission lookup returns
 * something other than DEFAULT_WHERE. It then substitutes environment placeholders and lets
 * ObjectUtils.find filter the given objects, passing only when as many come back as went in. The
 * select-permission getters differ only in passing isHql true for a Class and false for a table
 * name.
 */
package com.obbedor.component.security.access.impl;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.component.security.context.SecurityEnvVariable;
import com.obbedor.component.security.core.IDataAccessPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的授权校验器实现
 */
public  class  DefaultSecurityManagerImpl implements com.obbedor.component.security.access.SecurityManager{

	/* (non-Javadoc)
	 * isHasFunctionPermission
	 * @see com.obbedor.component.security.access.SecurityManager#hasFunctionPermission(java.lang.String)
	 */
	public boolean hasFunctionPermission(String actionURL) {
		// Every action URL is granted; no rule or lookup is consulted.
		return true;
	}
	/* (non-Javadoc)
	 * isHasAddDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#hasAddDataPermission(Object)
	 */
	public boolean hasAddDataPermission(Object entityObj) {
		// A single entity becomes a one-element list so single and bulk checks share exactly one
		// rule; the update and delete wrappers below do the same.
		List list=new ArrayList();
		list.add(entityObj);
		return hasAddDataPermissionByList(list);
	}
	/* (non-Javadoc)
	 * isHasAddDataPermissionByList
	 * @see com.obbedor.component.security.access.SecurityManager#hasAddDataPermissionByList(java.util.List)
	 */
	public boolean hasAddDataPermissionByList(List list) {
		// The operation constant is forwarded to the where-clause lookup, which is the only place
		// the insert, update and delete paths differ.
		return this.hasModifyDataPermission(list, IDataAccessPermission.INSERT_OPT);
	}
	/* (non-Javadoc)
	 * isHasUpdateDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#hasUpdateDataPermission(Object)
	 */
	public boolean hasUpdateDataPermission(Object entityObj) {
		List list=new ArrayList();
		list.add(entityObj);
		return hasUpdateDataPermissionByList(list);
	}
	/* (non-Javadoc)
	 * isHasUpdateDataPermissionByList
	 * @see com.obbedor.component.security.access.SecurityManager#hasUpdateDataPermissionByList(java.util.List)
	 */
	public boolean hasUpdateDataPermissionByList(List listEntityObj) {
		return hasModifyDataPermission(listEntityObj, IDataAccessPermission.UPDATE_OPT);
	}
	/* (non-Javadoc)
	 * isHasDeleteDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#hasDeleteDataPermission(Object)
	 */
	public boolean hasDeleteDataPermission(Object entityObj) {
		List list=new ArrayList();
		list.add(entityObj);
		return hasDeleteDataPermissionByList(list);
	}
	/* (non-Javadoc)
	 * isHasDeleteDataPermissionByList
	 * @see com.obbedor.component.security.access.SecurityManager#hasDeleteDataPermissionByList(java.util.List)
	 */
	public boolean hasDeleteDataPermissionByList(List listEntityObj) {
		return hasModifyDataPermission(listEntityObj, IDataAccessPermission.DELETE_OPT);
	}
	/**
	 *
	 * 功能说明: 校验有没有修改数据的权限
	 * @param listObj  要校验的数据列表
	 * @param strOption  要校验的数据操作 插入、修改、删除
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private boolean hasModifyDataPermission(List listObj,String strOption){
		// An empty list passes at once, which also keeps get(0) below from throwing; a null list
		// throws NullPointerException here.
		int intObjCount=listObj.size();
		if(intObjCount==0){
			return true;
		}
		// Only the first element's runtime class names the query target, so every element is
		// filtered under that one class name.
		Class classObj=listObj.get(0).getClass();
		StringBuffer buffJoSQL=new StringBuffer();
		String rbacWhere=this.getDataPermission(classObj.getName(), "", strOption, true);
		buffJoSQL.append("select * from  ").append(classObj.getName());
		// The where clause is appended only when the lookup differs from DEFAULT_WHERE; with
		// getDataPermission below always returning it, the query stays "select * from  " plus the
		// class name.
		if(!DEFAULT_WHERE.equals(rbacWhere)){
			buffJoSQL.append(" where ").append(rbacWhere);
		}
		// Placeholders are replaced before find runs. Each replaceAll treats its first argument as
		// a regular expression and gives $ and backslash special meaning in the replacement.
		List listResult=ObjectUtils.find(listObj, this.replaceEnvParameter(buffJoSQL.toString()));
		// Trace: 3 objects in and 3 returned gives true; 2 returned gives false; a null or empty
		// result gives false even though the input was non-empty.
		if(listResult!=null&&!listResult.isEmpty()){
			int intPrivObjCount=listResult.size();
			if(intPrivObjCount!=intObjCount){
				return false;
			}else{
				return true;
			}
		}else{
			return false;
		}
	}


	/* (non-Javadoc)
	 * getSelectDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#getSelectDataPermission(Class, java.lang.String)
	 */
	@SuppressWarnings("rawtypes")
	public String getSelectDataPermission(Class entityClass, String alias) {
		return this.getDataPermission(entityClass.getName(), alias, IDataAccessPermission.SELECT_OPT, true);
	}
	
	/* (non-Javadoc)
	 * getSelectDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#getSelectDataPermission(java.lang.String, java.lang.String)
	 */
	public String getSelectDataPermission(String tableName, String alias) {
		return this.getDataPermission(tableName, alias, IDataAccessPermission.SELECT_OPT, false);
	}
	
	/* (non-Javadoc)
	 * getDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#getDataPermission(java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	public String getDataPermission(String dataRes, String alias,
			String operation, boolean isHql) {
		// Every resource, alias and operation gets DEFAULT_WHERE, which hasModifyDataPermission
		// reads as adding no where clause.
		return DEFAULT_WHERE;
	}

	/* (non-Javadoc)
	 * filterDataPermission
	 * @see com.obbedor.component.security.access.SecurityManager#filterDataPermission(java.lang.String)
	 */
	public String filterDataPermission(String src) {
		// Each SYSTEM_ENV_VARIABLE entry is swapped for the SYSTEMVARIABLE entry at the same
		// index, for indexes 0 to 3. Later patterns see the output of earlier replacements, and
		// both arrays need at least four entries.
		src=src.replaceAll(SecurityEnvVariable.SYSTEM_ENV_VARIABLE[0], SecurityEnvVariable.SYSTEMVARIABLE[0]);
		src=src.replaceAll(SecurityEnvVariable.SYSTEM_ENV_VARIABLE[1], SecurityEnvVariable.SYSTEMVARIABLE[1]);
		src=src.replaceAll(SecurityEnvVariable.SYSTEM_ENV_VARIABLE[2], SecurityEnvVariable.SYSTEMVARIABLE[2]);
		src=src.replaceAll(SecurityEnvVariable.SYSTEM_ENV_VARIABLE[3], SecurityEnvVariable.SYSTEMVARIABLE[3]);
		return src;
	}
	
	/**
	 *
	 * 功能说明: 替换SQL语句中的全局参数
	 * @param src 要替换全局参数的记录
	 */
	private String replaceEnvParameter(String src){
		// This applies the same four SYSTEMVARIABLE targets as filterDataPermission, matched here
		// by the IDataAccessPermission constants in order USER_ID, ACCOUNT, ORG_ID, SINO_ORG_ID.
		src=src.replaceAll(IDataAccessPermission.USER_ID, SecurityEnvVariable.SYSTEMVARIABLE[0]);
		src=src.replaceAll(IDataAccessPermission.ACCOUNT, SecurityEnvVariable.SYSTEMVARIABLE[1]);
		src=src.replaceAll(IDataAccessPermission.ORG_ID, SecurityEnvVariable.SYSTEMVARIABLE[2]);
		src=src.replaceAll(IDataAccessPermission.SINO_ORG_ID, SecurityEnvVariable.SYSTEMVARIABLE[3]);
		return src;
	}
	
}
