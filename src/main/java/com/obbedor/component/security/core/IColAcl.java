package com.obbedor.component.security.core;

/**
 * @模块RBAC
 * @功能描述 类或表字段的访问权限<br/>
 */
public interface IColAcl {

	/**
	 * @功能描述 字段实体名称<br/>
	 * @return
	 */
	public String getPropertyName();

	/**
	 * @功能描述 对应表的字段<br/>
	 * @return
	 */
	public String getColumnName();

	/**
	 * @功能描述 字段的权限，如果为空则忽略此字段<br/>
	 * @return
	 */
	public IDataAccessPermission getDataAccessPermission();

}
