/*
 * Checks BaseActionHelper's binding of request fields to a model and the limit map it builds from
 * query parameters. Fields named prefix!property fill a new bean, where the prefix is the
 * lower-cased simple class name (suser, meeting). A missing prefix or an unknown property is
 * refused, dates are converted from strings, and the limit map drops empty values and wraps QT_
 * values in % when fuzzy query is on.
 */
package com.obbedor.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obbedor.common.utils.DateUtils;
import com.obbedor.common.utils.PropertiesFileUtils;
import com.obbedor.component.security.account.SUser;
import com.obbedor.core.web.action.base.BaseActionHelper;
import com.obbedor.core.web.env.EnvManager;

import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class BaseActionHelperTest {

	@Test
	public void requestFieldsBecomeAModel() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("suser!loginName", "zs");
		request.addParameter("suser!userName", "张三");
		// A field carrying another class's prefix is ignored rather than refused.
		request.addParameter("other!userName", "ignored");
		SUser user = (SUser) BaseActionHelper.parseRequest2Model(SUser.class, request);
		assertEquals("zs", user.getLoginName());
		assertEquals("张三", user.getUserName());

		request = new MockHttpServletRequest();
		// A ^2 suffix after the property name is accepted; title is still set to "plan".
		request.addParameter("meeting!title^2", "plan");
		request.addParameter("meeting!start^2", "2024-05-06 07:08:09");
		Meeting meeting = (Meeting) BaseActionHelper.parseRequest2Model(Meeting.class, request);
		assertEquals("plan", meeting.getTitle());
		assertEquals(DateUtils.parseAutoMatch("2024-05-06 07:08:09"), meeting.getStart());
	}

	@Test(expected = RuntimeException.class)
	public void requestWithoutTheClassPrefixIsRefused() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// There is no suser! field at all, so binding fails; WebTest shows the resulting message
		// names suser.
		request.addParameter("loginName", "zs");
		BaseActionHelper.parseRequest2Model(SUser.class, request);
	}

	@Test(expected = RuntimeException.class)
	public void unknownPropertyIsRefused() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("suser!nosuch", "x");
		BaseActionHelper.parseRequest2Model(SUser.class, request);
	}

	@Test
	public void copiedDatesGoThroughTheDateConverter() throws Exception {
		Meeting meeting = new Meeting();
		Date start = DateUtils.parseAutoMatch("2024-05-06 07:08:09");
		// The Date.toString form parses back to the same instant, and an empty string sets the
		// date to null.
		BaseActionHelper.setProperty(meeting, "start", start.toString());
		assertEquals(start, meeting.getStart());
		BaseActionHelper.setProperty(meeting, "start", "");
		assertNull(meeting.getStart());
	}

	@Test
	public void limitMapSkipsEmptyValuesAndMakesFuzzyQueries() {
		MockServletContext context = new MockServletContext();
		Properties system = new Properties();
		// The fuzzy flag is read from the system properties held in the servlet context that
		// EnvManager keeps, so that context has to be set first.
		system.setProperty("system.form.query.fuzzyQuery", "true");
		context.setAttribute(PropertiesFileUtils.SYSTEM_PROPERTIES, system);
		EnvManager.setServletContext(context);

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("QT_userName", "张");
		request.addParameter("QN_age", "3");
		request.addParameter("empty", "");
		request.setAttribute("attr", "a");
		// Request attributes also enter the map (attr), while empty parameters are dropped.
		Map map = BaseActionHelper.parseRequestParam2LimitMap(request);
		assertEquals("%张%", map.get("QT_userName"));
		assertEquals("3", map.get("QN_age"));
		assertEquals("a", map.get("attr"));
		assertFalse(map.containsKey("empty"));

		// The same Properties object is consulted on the next call, so switching the flag off
		// leaves 张 unwrapped.
		system.setProperty("system.form.query.fuzzyQuery", "false");
		assertEquals("张", BaseActionHelper.parseRequestParam2LimitMap(request).get("QT_userName"));
	}
}
