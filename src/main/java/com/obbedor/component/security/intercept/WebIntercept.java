/*
 * Before a web action runs, starts a function-permission check when the request asks for one;
 * afterExecute does nothing.
 */
package com.obbedor.component.security.intercept;

import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.component.security.context.SecurityEnvVariable;
import com.obbedor.component.security.core.IDataAccessPermission;
import com.obbedor.core.web.interceptor.IInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebIntercept implements IInterceptor {

	/*
	 * @see
	 * com.obbedor.core.web.interceptor.IInterceptor#afterExecute(javax.servlet.
	 * http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void afterExecute(HttpServletRequest req, HttpServletResponse response) {

	}

	public void beforeExecute(HttpServletRequest request, HttpServletResponse response) {
		String strSecurityCheck = request.getParameter(SecurityEnvVariable.J_SECURITY_CHECK);
		// Comparing from the constant side means a missing parameter just skips the check; the
		// match is case-sensitive, so 'TRUE' also skips.
		if (SecurityEnvVariable.J_SECURITY_CHECK_VALUE_TRUE.equals(strSecurityCheck)) {
			String functionId = request.getParameter(SecurityEnvVariable.J_SECURITY_FUNCTION_ID);
			// 没有功能ID时不做功能权限处理
			if (!StringUtils.isNotNull(functionId)) {
				return;
			}
			// The bean is looked up under the interface's fully qualified name, so an
			// implementation must be registered under that name; it receives the function ID and
			// the live request.
			IDataAccessPermission access = (IDataAccessPermission) AppContextUtils.getBean(IDataAccessPermission.class
					.getName());
			access.executeWebJoin(functionId, request);
		}

	}
}
