/*
 * Serializable bean that holds a department's ID and name and is returned by the operator's
 * getCurrentDept. Both fields start as null.
 */
package com.obbedor.core.web.env.account;

import java.io.Serializable;

/**
 * 部门
 */
public class SDept implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 部门ID */
	private String deptId;

	/** 部门名称 */
	private String deptName;

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
}
