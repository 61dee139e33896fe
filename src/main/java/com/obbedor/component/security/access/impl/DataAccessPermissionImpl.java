/*
 * Checks a function id against the injected SecurityManager and throws SecurityException with
 * ERROR_MES when permission is missing. The request argument plays no part in the check.
 */
package com.obbedor.component.security.access.impl;

import com.obbedor.component.security.access.SecurityManager;
import com.obbedor.component.security.core.IDataAccessPermission;
import com.obbedor.component.security.intercept.SecurityException;

import javax.servlet.http.HttpServletRequest;

/**
 * 功能权限的接入：向SecurityManager询问该功能，无权时抛出SecurityException
 */
public class DataAccessPermissionImpl implements IDataAccessPermission {

	/**
	 * Must be set through setSecurityManager before executeWebJoin runs.
	 */
	private SecurityManager securityManager;

	public void executeWebJoin(String functionId, HttpServletRequest request) {
		if (!securityManager.hasFunctionPermission(functionId)) {
			throw new SecurityException(SecurityException.ERROR_MES);
		}
	}

	public void setSecurityManager(SecurityManager securityManager) {
		this.securityManager = securityManager;
	}
}
