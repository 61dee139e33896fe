/*
 * Intercepts DAO calls by method name and, for findBySQL and countBySQL, rewrites RBAC
 * placeholders in the SQL before the call goes on. invoke fills the first Map argument with
 * EnvManager values through SecurityEnvVariable, then replaces argument 0 with the :named form and
 * proceeds. Other listed names and unlisted ones proceed unchanged.
 */
package com.obbedor.component.security.intercept;

import com.obbedor.common.utils.StringUtils;
import com.obbedor.component.security.context.SecurityEnvVariable;
import com.obbedor.component.security.core.Securityable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * @模块bang common
 * @功能: 类级别拦截
 */
@SuppressWarnings("unchecked")
public class DaoIntercept implements MethodInterceptor {

	private com.obbedor.component.security.access.SecurityManager securityManager;

	// 拦截方法
	public static final String UPDATE_OPT = "update";

	public static final String SAVE_OPT = "save";

	public static final String DELETE_OPT = "delete";

	public static final String SELECT_SQL_OPT = "findBySQL";

	public static final String SELECT_HQL_OPT = "findByHQL";

	public static final String SELECT_COUNT_ENTITY_OPT = "count";

	public static final String SELECT_COUNT_SQL_OPT = "countBySQL";
	public static final String SELECT_ENTITY_OPT = "findByEntity";

	public static final String RE = "#";
	public static final String COLON = ":";
	/**
	 * Matched by exact method name, so every overload sharing a listed name is caught; the list is
	 * static and shared by all instances.
	 */
	public static final ArrayList arrayPrivMethod = new ArrayList();
	static {
		arrayPrivMethod.add(SAVE_OPT);
		arrayPrivMethod.add(UPDATE_OPT);
		arrayPrivMethod.add(DELETE_OPT);
		arrayPrivMethod.add(SELECT_SQL_OPT);
		arrayPrivMethod.add(SELECT_HQL_OPT);
		arrayPrivMethod.add(SELECT_ENTITY_OPT);
		arrayPrivMethod.add(SELECT_COUNT_ENTITY_OPT);
		arrayPrivMethod.add(SELECT_COUNT_SQL_OPT);
	}

	@Override
	public Object invoke(MethodInvocation methodinvocation) throws Throwable {
		Method method = methodinvocation.getMethod();
		String strMethodName = method.getName();
		if (methodinvocation.getArguments() == null || methodinvocation.getArguments().length == 0) {
			return methodinvocation.proceed();
		}
		if (arrayPrivMethod.contains(strMethodName)) {
			Object objArg = methodinvocation.getArguments()[0];
			if (SELECT_SQL_OPT.equals(strMethodName) || SELECT_COUNT_SQL_OPT.equals(strMethodName)) {
				// The first argument of these two methods must be the SQL string; anything else
				// fails this cast with ClassCastException.
				String strSql = (String) objArg;
				// Only the first Map argument gets values. This must run before the rewrite below,
				// because it detects the #tokens# that the rewrite removes.
				for (int i = 0; i < methodinvocation.getArguments().length; i++) {
					Object obj = methodinvocation.getArguments()[i];
					if (obj instanceof Map) {
						((Map) methodinvocation.getArguments()[i]).putAll(SecurityEnvVariable.setSystemMapValue((Map) obj,
								strSql));
						break;
					}
				}
				// aopalliance lets elements of the arguments array be changed, so proceed sees the
				// rewritten SQL. With no Map argument the SQL is still rewritten, and the :names
				// get no values here.
				methodinvocation.getArguments()[0] = SecurityEnvVariable.replaceRBACInfo(strSql);
			}
		}
		return methodinvocation.proceed();
	}

	/**
	 * Demonstrates extracting the first #...# token: the first '#' opens '(#ORG_ID#)', so
	 * strReplaceFor is 'ORG_ID' and StringUtils.replace gets '#ORG_ID#' and ':ORG_ID'.
	 */
	public static void main(String[] args) {

		String sql = "select * from ad_user u where u.rowId = (#ORG_ID#) and u.userName = abc and u.rowId = #ORG_ID#";
		String strReplaceFor = null;

		strReplaceFor = sql.substring(sql.indexOf(RE) + 1, sql.indexOf(RE, sql.indexOf(RE) + 1));
		String strHql = StringUtils.replace(sql, new StringBuilder(RE).append(strReplaceFor).append(RE).toString(),
				new StringBuilder(COLON).append(strReplaceFor).toString());

		System.out.println(new StringBuilder("strReplaceFor=").append(strReplaceFor).toString());
		System.out.println(new StringBuilder("strHql=").append(strHql).toString());
	}

	private String parserAcl(String sql, boolean isEntity) throws Exception {

		String strHql = sql;
		String strReplaceFor = null;
		String strReplace = "";
		while (strHql.indexOf(RE) != -1) {
			// Takes the text between the first two '#' marks; a lone unmatched '#' makes the
			// second indexOf return -1, and substring throws StringIndexOutOfBoundsException.
			strReplaceFor = strHql.substring(strHql.indexOf(RE) + 1, strHql.indexOf(RE, strHql.indexOf(RE) + 1));
			String str[] = StringUtils.split(strReplaceFor, ",");
			for (int i = 0; i < str.length; i += 2) {
				String strEntName = str[i];
				String strAlias = str[i + 1];
			}
			strHql = StringUtils.replace(strHql, new StringBuilder(RE).append(strReplaceFor).append(RE).toString(), strReplace);
			strReplace = "";
		}
		return strHql;
	}

	/**
	 * @功能描述 判断列表中是否有实体继承了securityable接口<br/>
	 * @param objArg
	 * @return
	 */
	private boolean isSecurityable(Object objArg) {
		boolean isSecuAble = false;
		// An empty list counts as securityable and a non-empty list is judged by its first element
		// only. Other objects are judged by instanceof, so null gives false.
		if (objArg instanceof List) {
			List listObjArg = (List) objArg;
			if (listObjArg.isEmpty()) {
				return true;
			}
			Object obj = listObjArg.get(0);
			if (obj instanceof Securityable) {
				isSecuAble = true;
			}
		} else if (objArg instanceof Securityable) {
			isSecuAble = true;
		}
		return isSecuAble;
	}

	public com.obbedor.component.security.access.SecurityManager getSecurityManager() {
		return securityManager;
	}

	public void setSecurityManager(com.obbedor.component.security.access.SecurityManager securityManager) {
		this.securityManager = securityManager;
	}

}
