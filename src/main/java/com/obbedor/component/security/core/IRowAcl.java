package com.obbedor.component.security.core;

import java.util.Set;

/**
 * Row-level rule that forms a tree through getSuperRowAcl and getSubRowAcl. getRelation is
 * expected to return one of the AND or OR constants.
 */
public interface IRowAcl {
	public static final String AND = "AND";
	public static final String OR = "OR";

	/**
	 * @功能描述 唯一标识此权限行实体的ID<br/>
	 * @return
	 */
	public abstract String getId();

	/**
	 * @功能描述 权限关系 ， AND ,OR<br/>
	 * @return
	 */
	public abstract String getRelation();

	/**
	 * @功能描述 配置权限表达式，比如decode('${1}',user_id,'1',decode('${2}',status,'2',org_id)= #ORG_ID#)
	 * @return
	 */
	public abstract String getExpression();


	/**
	 * @功能描述 根据权限表达式配置出来的sql权限语句，对应 decode('${1}',user_id,'1',decode('${2}',status,'2',org_id)= #ORG_ID#)
	 */
	public abstract String getSqlExpression();

	/**
	 * @功能描述 子权限行<br/>
	 * @return
	 */
	public abstract Set getSubRowAcl();

	/**
	 * @功能描述 父权限行<br/>
	 * @return
	 */
	public abstract IRowAcl getSuperRowAcl();

	/**
	 * @功能描述 此行权限所配置的数据权限
	 */
	public abstract IDataAccessPermission getDataAccessPermission();

}
