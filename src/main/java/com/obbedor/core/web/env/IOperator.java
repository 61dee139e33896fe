/*
 * Read-only view of the current operator's user, position, organization and department;
 * EnvManager's ID and name getters read through it.
 */
package com.obbedor.core.web.env;

import com.obbedor.component.security.account.SUser;
import com.obbedor.core.web.env.account.SDept;
import com.obbedor.core.web.env.account.SOrg;
import com.obbedor.core.web.env.account.SPosition;

/**
 * 当前操作人：用户、职位、组织、部门
 */
public interface IOperator {

	public SUser getCurrentUser();

	public SPosition getCurrentPosition();

	public SOrg getCurrentOrg();

	public SDept getCurrentDept();
}
