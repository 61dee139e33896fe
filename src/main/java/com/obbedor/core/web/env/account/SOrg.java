/*
 * Serializable bean that holds an organization's ID and name and is returned by the operator's
 * getCurrentOrg. Both fields start as null.
 */
package com.obbedor.core.web.env.account;

import java.io.Serializable;

/**
 * 组织
 */
public class SOrg implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 组织ID */
	private String orgId;

	/** 组织名称 */
	private String orgName;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
