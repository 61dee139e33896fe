package com.obbedor.component.security.core;

import java.util.Set;

/**
 * @模块RBAC
 */
public interface IFunctionPermission {

	/**
	 * @功能描述 功能ID<br/>
	 * @return
	 */
	public abstract String getId();


	/**
	 * @功能描述 获得此功能所配置的数据权限
	 */
	public abstract Set getDataAccessPermissions();

}
