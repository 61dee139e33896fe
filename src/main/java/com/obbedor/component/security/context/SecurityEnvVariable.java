/*
 * Turns RBAC placeholders such as #RBAC_USER_ID# in SQL text into named parameters and supplies
 * their values from EnvManager. A caller first runs setSystemMapValue on the untouched SQL, while
 * the #tokens# are still there to detect. It then runs replaceRBACInfo to rewrite them into the
 * :RBAC_... names that the filled map binds. The j_security_* constants are the request parameter
 * name and values that WebIntercept reads.
 */
package com.obbedor.component.security.context;

import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.web.env.EnvManager;

import java.util.Map;

public class SecurityEnvVariable {

	/*初始化的security系统系统变量存放到map中的常量定义，在应用系统中不用*/
	// 功能权限调用时的变量前缀，表示以 security 系统初始化参数
	public static final String J_SECURITY_CHECK = "j_security_check";
	// 功能权限调用时的变量值，表示调用时以检查功能权限的形式来调用该方法
	public static final String J_SECURITY_CHECK_VALUE_TRUE = "true";
	// 功能权限调用时的变量值，表示调用时以检查功能权限的形式来调用该方法
	public static final String J_SECURITY_CHECK_VALUE_FALSE = "false";
	// 功能权限调用时的变量前缀，表示以 security 系统初始化参数
	public static final String J_SECURITY_FUNCTION_ID = "j_security_function_id";

	/*权限系统变量*/
	public static String[] SYSTEM_ENV_VARIABLE = { "#RBAC_USER_ID#", "#RBAC_ORG_ID#", "#RBAC_DEPT_ID#", "#RBAC_POSITION_ID#",
			"#RBAC_ROLE_ID#" };

	/**
	 * Same order as SYSTEM_ENV_VARIABLE: entry i replaces token i, and the name after its colon is
	 * the map key setSystemMapValue uses.
	 */
	public static String[] SYSTEMVARIABLE = { ":RBAC_USER_ID", ":RBAC_ORG_ID", ":RBAC_DEPT_ID", ":RBAC_POSITION_ID",
			":RBAC_ROLE_ID" };

	/**
	 * @功能描述 根据传入的SQL中条件，确定应该传入的值<br/>
	 * @param map
	 */
	@SuppressWarnings("rawtypes")
	public static Map setSystemMapValue(Map map, String strSql) {
		// Checks the user, org, department and position tokens; each one found adds its EnvManager
		// value under the key without # marks, written into the passed map itself.
		if (StringUtils.contains(strSql, SYSTEM_ENV_VARIABLE[0]))

		{
			map.put("RBAC_USER_ID", EnvManager.getUserID());
		}
		if (StringUtils.contains(strSql, SYSTEM_ENV_VARIABLE[1])) {
			map.put("RBAC_ORG_ID", EnvManager.getOrgID());
		}
		if (StringUtils.contains(strSql, SYSTEM_ENV_VARIABLE[2])) {
			map.put("RBAC_DEPT_ID", EnvManager.getDeptID());
		}
		if (StringUtils.contains(strSql, SYSTEM_ENV_VARIABLE[3])) {
			map.put("RBAC_POSITION_ID", EnvManager.getPositionID());
		}
		return map;
	}

	/**
	 * @功能描述 将RBAC用户的信息，如#RBAC_USER_ID#，#RBAC_ORG_ID# 转为:RBAC_USER_ID,:RBAC_ORG_ID<br/>
	 * @param src
	 * @return
	 */
	public static String replaceRBACInfo(String src) {
		// replaceAll takes a regex, but '#', letters, underscores and ':' are not special here, so
		// matching is literal: 'u.id = #RBAC_USER_ID#' becomes 'u.id = :RBAC_USER_ID'. A null src
		// throws NullPointerException.
		src = src.replaceAll(SYSTEM_ENV_VARIABLE[0], SYSTEMVARIABLE[0]);
		src = src.replaceAll(SYSTEM_ENV_VARIABLE[1], SYSTEMVARIABLE[1]);
		src = src.replaceAll(SYSTEM_ENV_VARIABLE[2], SYSTEMVARIABLE[2]);
		src = src.replaceAll(SYSTEM_ENV_VARIABLE[3], SYSTEMVARIABLE[3]);
		return src;
	}
}
