/*
 * Passes the logged-in user's identity to another module through URL query parameters and rebuilds
 * it on the receiving side. transferLoginUser reads the user, position, organisation and
 * department ids and names from EnvManager, Base64-encodes each one through ChartEncoding and
 * appends them to the target URL with a flag pair. gainContextUserInfo reads the same parameter
 * names from a request, decodes them and fills a new OperatorImpl. Both sides must share these key
 * constants and the matching encode and decode calls with the true flag, or the values will not
 * round-trip.
 */
package com.obbedor.core.web.actor;

import com.obbedor.common.utils.ChartEncoding;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.web.env.EnvManager;
import com.obbedor.core.web.env.IOperator;
import com.obbedor.core.web.env.account.OperatorImpl;
import com.obbedor.core.web.env.account.SDept;
import com.obbedor.core.web.env.account.SOrg;
import com.obbedor.core.web.env.account.SPosition;
import com.obbedor.component.security.account.SUser;

import javax.servlet.http.HttpServletRequest;

public class LoginUserInteraction {
	/**判断是否是ICOS平台跳入模块的标志*/
	public final static String YZY_INTERACTION_KEY ="yzy_interaction_key";
	
	/**判断是否是ICOS平台跳入模块的标志字段值*/
	public final static String YZY_INTERACTION_VALUE ="Y";
	
	/**登陆人的USER KEY*/
	public final static String USER_ID ="userId";
	
	/**登陆人姓名的KEY*/
	public final static String USER_NAME ="userName";
	
	/**职位的KEY*/
	public final static String POSITION_ID ="positionId";
	
	/**职位名称的KEY*/
	public final static String POSITION_NAME ="positionName";
	
	/**组织的KEY*/
	public final static String ORG_ID ="orgId";
	
	/**组织名称的KEY*/
	public final static String ORG_NAME ="orgName";
	
	/**部门的KEY*/
	public final static String DEPT_ID ="deptId";
	
	/**部门名称的KEY*/
	public final static String DEPT_NAME ="deptName";
	
	/**
	 * 传入需要跳转的链接地址，将当前用户的信息(如：用户名、部门等信息)经BASE64编码后按照参数的方式附加到链接上
	 * 经过该方法组装后的URL格式为：functionUrl?param1=value1&param2=value2
	 * 
	 * 如果链接地址中带有 ? 则以 & 连接参数，否则先加上 ? 再加上参数，
	 * 最后附加 yzy_interaction_key=Y 标志参数。
	 * 
	 * @param functionUrl 需要跳转的链接地址
	 * 
	 * @return 组装后的URL地址；传入为空时原样返回
	 */
	public static String transferLoginUser(String functionUrl) {
		// The parameter string is built before the URL is checked, so EnvManager is read even when
		// the URL turns out empty.
		StringBuffer loginUserInfo = new StringBuffer();
		
		System.out.println(EnvManager.getUserName());
		System.out.println(ChartEncoding.getBASE64(EnvManager.getPositionID(),true));
		
		// Every pair ends with "&" and the flag pair comes last, so the string has no trailing
		// separator: userId=<b64>&userName=<b64>&…&deptName=<b64>&yzy_interaction_key=Y.
		loginUserInfo.append(USER_ID+"="+ChartEncoding.getBASE64(EnvManager.getUserID(),true)+"&");
		loginUserInfo.append(USER_NAME+"="+ChartEncoding.getBASE64(EnvManager.getUserName(),true)+"&");
		
		loginUserInfo.append(POSITION_ID+"="+ChartEncoding.getBASE64(EnvManager.getPositionID(),true)+"&");
		loginUserInfo.append(POSITION_NAME+"="+ChartEncoding.getBASE64(EnvManager.getPositionName(),true)+"&");
		
		loginUserInfo.append(ORG_ID+"="+ChartEncoding.getBASE64(EnvManager.getOrgID(),true)+"&");
		loginUserInfo.append(ORG_NAME+"="+ChartEncoding.getBASE64(EnvManager.getOrgName(),true)+"&");
		
		loginUserInfo.append(DEPT_ID+"="+ChartEncoding.getBASE64(EnvManager.getDeptID(),true)+"&");
		loginUserInfo.append(DEPT_NAME+"="+ChartEncoding.getBASE64(EnvManager.getDeptName(),true)+"&");
		
		loginUserInfo.append(YZY_INTERACTION_KEY+"="+YZY_INTERACTION_VALUE);
		
		// Null or empty input is returned unchanged with no parameters added.
		if(StringUtils.isNullOrEmpty(functionUrl)){
			return functionUrl;
		}else if(StringUtils.contains(functionUrl, "?")){
			functionUrl = functionUrl +"&";
		}else{
			functionUrl = functionUrl +"?";
		}
		functionUrl = functionUrl + loginUserInfo.toString();
		return functionUrl;
	}
	
	/**
	 * 从传入的HttpServletRequest 中将关于当前的用户的相关的信息放入到OperatorImpl 对象中，
	 * 以供模块内部使用 供模块相关的页面的功能调用
	 * 
	 * @param request 模块功能提交的HttpServletRequest 对象
	 * @return OperatorImpl对象[用户，部门，组织，职位等信息]
	 */
	public static IOperator gainContextUserInfo(HttpServletRequest request) {
		// Each field is read with the same key used in transferLoginUser and decoded with the
		// matching true flag.
		OperatorImpl operator = new OperatorImpl();
		SUser user = new SUser();
		
		user.setUserId(ChartEncoding.getFromBASE64_2(request.getParameter(USER_ID),true));
		user.setUserName(ChartEncoding.getFromBASE64_2(request.getParameter(USER_NAME),true));

		SPosition p = new SPosition();
		p.setPositionId(ChartEncoding.getFromBASE64_2(request.getParameter(POSITION_ID),true));
		p.setPositionName(ChartEncoding.getFromBASE64_2(request.getParameter(POSITION_NAME),true));

		SOrg org = new SOrg();
		org.setOrgId(ChartEncoding.getFromBASE64_2(request.getParameter(ORG_ID),true));
		org.setOrgName(ChartEncoding.getFromBASE64_2(request.getParameter(ORG_NAME),true));

		SDept dept = new SDept();
		dept.setDeptId(ChartEncoding.getFromBASE64_2(request.getParameter(DEPT_ID),true));
		dept.setDeptName(ChartEncoding.getFromBASE64_2(request.getParameter(DEPT_NAME),true));
		
        // The four parts are attached to one operator, which is returned as the IOperator view.
        operator.setCurrentUser(user);
        operator.setCurrentPosition(p);
        operator.setCurrentDept(dept);
        operator.setCurrentOrg(org);
        
        return operator;
	}
	
}
