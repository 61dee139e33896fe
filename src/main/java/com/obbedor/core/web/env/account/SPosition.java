/*
 * Serializable bean that holds a position's ID and name and is returned by the operator's
 * getCurrentPosition. Both fields start as null and are stored as given.
 */
package com.obbedor.core.web.env.account;

import java.io.Serializable;

/**
 * 职位
 */
public class SPosition implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 职位ID */
	private String positionId;

	/** 职位名称 */
	private String positionName;

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
}
