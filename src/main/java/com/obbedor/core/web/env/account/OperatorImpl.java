/*
 * Mutable, serializable holder for the four parts of the current operator, so it can be kept in
 * the HTTP session. The setters take any value, including null.
 */
package com.obbedor.core.web.env.account;

import com.obbedor.component.security.account.SUser;
import com.obbedor.core.web.env.IOperator;

import java.io.Serializable;

/**
 * 当前操作人的实现
 */
public class OperatorImpl implements IOperator, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields are serialized along with the operator, so each referenced type must itself be
	 * serializable whenever the session is written out.
	 */
	private SUser currentUser;

	private SPosition currentPosition;

	private SOrg currentOrg;

	private SDept currentDept;

	public SUser getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(SUser currentUser) {
		this.currentUser = currentUser;
	}

	public SPosition getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(SPosition currentPosition) {
		this.currentPosition = currentPosition;
	}

	public SOrg getCurrentOrg() {
		return currentOrg;
	}

	public void setCurrentOrg(SOrg currentOrg) {
		this.currentOrg = currentOrg;
	}

	public SDept getCurrentDept() {
		return currentDept;
	}

	public void setCurrentDept(SDept currentDept) {
		this.currentDept = currentDept;
	}
}
