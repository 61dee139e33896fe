/*
 * Round-trips the current operator through a link. transferLoginUser appends the bound operator's
 * user, position, org and dept fields to a URL, and gainContextUserInfo rebuilds an operator from
 * the request that link produces. The request and operator helpers are reused by DaoServiceTest
 * and WebTest.
 */
package com.obbedor.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedor.component.security.account.SUser;
import com.obbedor.core.web.actor.LoginUserInteraction;
import com.obbedor.core.web.env.EnvManager;
import com.obbedor.core.web.env.IOperator;
import com.obbedor.core.web.env.account.OperatorImpl;
import com.obbedor.core.web.env.account.SDept;
import com.obbedor.core.web.env.account.SOrg;
import com.obbedor.core.web.env.account.SPosition;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.util.UriComponentsBuilder;

public class LoginUserInteractionTest {

	@After
	public void unbind() {
		EnvManager.unbindOperator();
	}

	/** The request a jump-in link makes: its query parameters, decoded as a servlet container does. */
	static MockHttpServletRequest requestOf(String url) {
		// The mock request does not parse the URL's query itself, so each query parameter is added
		// by hand, keeping only the first value of each name.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", url);
		Map<String, List<String>> params = UriComponentsBuilder.fromUriString(url).build(false).encode()
				.getQueryParams();
		for (Map.Entry<String, List<String>> e : params.entrySet()) {
			request.addParameter(e.getKey(), e.getValue().get(0));
		}
		return request;
	}

	public static OperatorImpl operator(String userId, String userName, String deptName) {
		// Every part of the operator is filled: position P1 named 经理, org O1 named 总公司 and dept
		// D1. Only the user id, user name and dept name vary by caller.
		OperatorImpl operator = new OperatorImpl();
		SUser user = new SUser();
		user.setUserId(userId);
		user.setUserName(userName);
		SPosition position = new SPosition();
		position.setPositionId("P1");
		position.setPositionName("经理");
		SOrg org = new SOrg();
		org.setOrgId("O1");
		org.setOrgName("总公司");
		SDept dept = new SDept();
		dept.setDeptId("D1");
		dept.setDeptName(deptName);
		operator.setCurrentUser(user);
		operator.setCurrentPosition(position);
		operator.setCurrentOrg(org);
		operator.setCurrentDept(dept);
		return operator;
	}

	@Test
	public void jumpOutLinkIsReadBackByJumpIn() {
		EnvManager.bindOperator(operator("u1", "张三", "研发部"));
		// The link keeps the original x=1 and appends the user fields with &, ending with the
		// yzy_interaction_key=Y marker.
		String url = LoginUserInteraction.transferLoginUser("http://localhost/app/a.action?x=1");
		assertTrue(url, url.startsWith("http://localhost/app/a.action?x=1&userId="));
		assertTrue(url, url.endsWith("&yzy_interaction_key=Y"));

		// Reading the link back restores every field bound above, Chinese names included.
		IOperator back = LoginUserInteraction.gainContextUserInfo(requestOf(url));
		assertEquals("u1", back.getCurrentUser().getUserId());
		assertEquals("张三", back.getCurrentUser().getUserName());
		assertEquals("经理", back.getCurrentPosition().getPositionName());
		assertEquals("O1", back.getCurrentOrg().getOrgId());
		assertEquals("总公司", back.getCurrentOrg().getOrgName());
		assertEquals("D1", back.getCurrentDept().getDeptId());
		assertEquals("研发部", back.getCurrentDept().getDeptName());
	}

	@Test
	public void linkWithoutQueryOrUserAndEmptyLink() {
		// With no operator bound, the fields are still appended but left empty, and ? opens the
		// query because the URL had none. The empty userId reads back as null.
		String url = LoginUserInteraction.transferLoginUser("/a.action");
		assertTrue(url, url.startsWith("/a.action?userId=&userName=&"));
		assertNull(LoginUserInteraction.gainContextUserInfo(requestOf(url)).getCurrentUser().getUserId());
		// An empty link stays empty and a null link stays null, with nothing appended to either.
		assertEquals("", LoginUserInteraction.transferLoginUser(""));
		assertNull(LoginUserInteraction.transferLoginUser(null));
	}
}
