/*
 * Integration tests of IDaoService and IJmesaService on a Spring context loaded from
 * applicationContext.xml with its H2 tables. They cover saving, finding by key, property filters
 * and orders, updating, deleting and plain SQL. They also cover named SQL queries with paging and
 * counts, RBAC markers filled from the bound operator, merging posted fields onto a stored entity,
 * and mapping metadata. S_USER is emptied before each test and the operator is unbound after each,
 * so tests share neither rows nor users. Other test classes reuse the static service and the user
 * helper.
 */
package com.obbedor.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.limit.Filter;
import com.obbedor.common.limit.Order;
import com.obbedor.common.utils.AppContextUtils;
import com.obbedor.common.utils.ObjectMetadata;
import com.obbedor.common.utils.ObjectMetadataUtil;
import com.obbedor.common.utils.PropertyMetadata;
import com.obbedor.common.view.page.PageObject;
import com.obbedor.component.security.account.SUser;
import com.obbedor.core.web.LoginUserInteractionTest;
import com.obbedor.core.web.action.base.BaseActionHelper;
import com.obbedor.core.web.env.EnvManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;

/** Runs the services on the project's own applicationContext.xml and its H2 tables. */
public class DaoServiceTest {

	/**
	 * Public and static so other test classes can reuse the loaded service; it stays null until
	 * loadContext runs.
	 */
	public static IDaoService service;
	static IJmesaService jmesa;

	/** Loads the context once for every test class that needs it. */
	@BeforeClass
	public static void loadContext() {
		// The null check lets several test classes in one JVM call loadContext while the context
		// is built only once. The new context is not kept; beans are then fetched through
		// AppContextUtils, which works only because building the context makes them reachable
		// there.
		if (service == null) {
			new ClassPathXmlApplicationContext("applicationContext.xml");
			service = (IDaoService) AppContextUtils.getBean(IDaoService.class.getName());
			jmesa = (IJmesaService) AppContextUtils.getBean(IJmesaService.class.getName());
		}
	}

	public static SUser user(String loginName, String userName, String deptId) {
		SUser user = new SUser();
		user.setLoginName(loginName);
		user.setUserName(userName);
		user.setWorkDeptId(deptId);
		return user;
	}

	static List<String> logins(List<?> users) {
		List<String> names = new ArrayList<String>();
		for (Object user : users) {
			names.add(((SUser) user).getLoginName());
		}
		return names;
	}

	@Before
	public void emptyTable() {
		// A raw SQL delete, so each test starts with no users whatever earlier tests saved.
		service.executeSaveOrUpdateSQL("delete from S_USER");
	}

	@After
	public void unbind() {
		// Clears any operator a test bound, so later tests see no current user.
		EnvManager.unbindOperator();
	}

	@Test
	public void saveFindUpdateDelete() {
		// saveEntity returns the generated key, which later casts to String, so the key is
		// string-typed.
		Serializable id = service.saveEntity(user("zs", "张三", "D1"));
		service.saveEntity(Arrays.asList(user("ls", "李四", "D1"), user("ww", "王五", "D2")));
		SUser stored = (SUser) service.findEntityByKey(SUser.class, id);
		assertEquals("张三", stored.getUserName());

		stored.setUserName("张三丰");
		service.updateEntity(stored);
		assertEquals("张三丰", ((SUser) service.findEntityByKey(SUser.class, id)).getUserName());

		// With a class argument, getMaxResults counts the rows: 3 here.
		assertEquals(3, service.getMaxResults(SUser.class));
		// Orders apply in array order. workDeptId descending puts D2 (ww) first, and the D1 users
		// follow by loginName ascending: ls, then zs.
		assertEquals(Arrays.asList("ww", "ls", "zs"), logins(service.findAllEntity(SUser.class,
				new Order[] { new Order("workDeptId", false), new Order("loginName", true) })));
		assertEquals(Arrays.asList("ls", "zs"), logins(service.findByPropertyName(SUser.class,
				Arrays.asList(new Filter("workDeptId", "D1")), new Order("loginName", true))));
		// The String[] form accepts any of several values; both D1 users match.
		assertEquals(2, service.findByPropertyName(SUser.class, "workDeptId", new String[] { "D1" }).size());
		// A single Filter with two properties needs both to match: only ls is in D1 with login ls,
		// while zs is left out.
		Filter both = new Filter();
		both.setFilter("workDeptId", "D1");
		both.setFilter("loginName", "ls");
		assertEquals(Arrays.asList("ls"), logins(service.findByPropertyName(SUser.class, Arrays.asList(both))));
		assertEquals(Arrays.asList("ww"), logins(service.findByPropertyName(SUser.class, "loginName", "ww")));

		// After deleting by id, findEntityByKey returns null rather than throwing.
		service.deleteEntityById(SUser.class, (String) id);
		assertNull(service.findEntityByKey(SUser.class, id));
		List<?> rest = service.findAllEntity(SUser.class);
		String[] ids = { ((SUser) rest.get(0)).getUserId(), ((SUser) rest.get(1)).getUserId() };
		// The three-argument findEntityByKey matches a property against an array of values.
		// deleteEntityByArray then deletes the same set, leaving a count of 0.
		assertEquals(2, service.findEntityByKey(SUser.class, "userId", ids).size());
		service.deleteEntityByArray(SUser.class, "userId", ids);
		assertEquals(0, service.getMaxResults(SUser.class));
	}

	@Test
	public void deleteSeveralAndExecuteSQL() {
		service.saveOrUpdateCol(Arrays.asList(user("a", "甲", "D1"), user("b", "乙", "D1")));
		service.deleteCol(service.findByPropertyName(SUser.class, "loginName", "a"));
		// After deleteCol removed "a", only "b" remains, so get(0) below is that user with the
		// updated department.
		service.executeUpdateSQL("update S_USER set DEPT_NAME = '研发部'");
		assertEquals("研发部", ((SUser) service.findAllEntity(SUser.class).get(0)).getDeptName());
		// IF NOT EXISTS lets the DDL run again on a database that already has the table.
		service.executeDDLSQL("create table IF NOT EXISTS S_NOTE (ID int)");
		service.executeQuerySQL("select * from S_NOTE");
		service.deleteEntity(service.findAllEntity(SUser.class).get(0));
		assertEquals(0, service.getMaxResults(SUser.class));
	}

	@Test
	public void namedQueryPagesAndCounts() {
		// Five names contain 张 and the sixth, 李一, does not, so the filter matches 5 rows.
		for (int i = 1; i <= 5; i++) {
			service.saveEntity(user("u" + i, "张" + i, "D1"));
		}
		service.saveEntity(user("x", "李一", "D1"));
		Map<String, Object> filter = new HashMap<String, Object>();
		filter.put("QT_userName", "%张%");

		// With LOGIN_NAME descending and size 2, the pages are u5,u4 | u3,u2 | u1, so page 2 holds
		// u3 and u2. The call also sets totalRows on the page object to 5.
		ControlPage page = new ControlPage(2, 2);
		List<?> items = jmesa.getItemsWithFilterAndSort("listUserByName", filter, page, "LOGIN_NAME", "desc");
		assertEquals(Arrays.asList("u3", "u2"), logins(items));
		assertEquals(5, page.getTotalRows());

		PageObject pageObject = new PageObject();
		// PageObject page 3 of size 2 holds only u1. Without a page object, all 5 rows come back.
		pageObject.setPage(3);
		pageObject.setPageSize(2);
		assertEquals(1, service.findEntityByNamedSQLQuery("listUserByName", filter, pageObject).size());
		assertEquals(5, service.findEntityByNamedSQLQuery("listUserByName", filter).size());
		assertEquals(5, jmesa.getCountWithFilter("listUserByName", filter));
	}

	@Test
	public void rbacMarkersTakeTheCurrentUser() {
		Serializable id = service.saveEntity(user("zs", "张三", "D1"));
		service.saveEntity(user("ls", "李四", "D1"));
		// Binds the saved zs as the current operator, so the #RBAC_USER_ID# marker in countOwnUser
		// counts only that user's row.
		EnvManager.bindOperator(LoginUserInteractionTest.operator((String) id, "张三", "研发部"));
		Map<String, Object> args = new HashMap<String, Object>();
		assertEquals(1, service.getMaxResults("countOwnUser", args));
		// getMaxResults writes the RBAC value into the caller's args map, so the map is changed by
		// the call.
		assertEquals(id, args.get("RBAC_USER_ID"));
		// The Jmesa count fills the same marker from the bound operator even when given an empty
		// map.
		assertEquals(1, jmesa.getCountWithFilter("countOwnUser", new HashMap<String, Object>()));
	}

	@Test
	public void synchronisedModelCopiesPostedFieldsOntoTheStoredUser() {
		Serializable id = service.saveEntity(user("zs", "张三", "D1"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("suser!userId", (String) id);
		request.addParameter("suser!userName", "张三丰");
		// Loads the stored user by the posted id and copies only the posted fields, so loginName
		// comes from the database.
		SUser merged = (SUser) BaseActionHelper.parseRequest2Model(SUser.class, request, true, "userId");
		assertEquals("zs", merged.getLoginName());
		assertEquals("张三丰", merged.getUserName());
	}

	@Test
	public void mappingMetadata() {
		ObjectMetadata entity = ObjectMetadataUtil.getEntityMetadata(SUser.class.getName());
		assertEquals("S_USER", entity.getTableName());
		assertEquals("用户", entity.getGbName());
		assertEquals("系统用户", entity.getDescription());
		// Exactly one entity is mapped in this configuration.
		assertEquals(1, ObjectMetadataUtil.getEntityMetadata().size());

		PropertyMetadata userName = (PropertyMetadata) ObjectMetadataUtil.getEntityPropertyMetadata(
				SUser.class.getName()).get("userName");
		assertEquals("USER_NAME", userName.getColumnName());
		assertEquals("职工姓名", userName.getPropertyTitle());
		assertTrue(userName.isPropertyVisible());
		assertEquals(2, userName.getPropertyIndex());
		assertEquals(100, userName.getPropertyWidth());
		assertEquals("Y", userName.getRbacVisible());
		List<?> list = ObjectMetadataUtil.getEntityPropertyMetadataList(SUser.class.getName());
		assertEquals("loginName", ((PropertyMetadata) list.get(0)).getPropertyName());
		assertEquals(0, ((PropertyMetadata) list.get(3)).getPropertyIndex());

		// Named queries come back as raw text: the SQL still holds #RBAC_USER_ID#, the HQL holds
		// :loginName, and an unknown name gives null.
		assertTrue(ObjectMetadataUtil.getNamedSQLQuery("countOwnUser").contains("#RBAC_USER_ID#"));
		assertTrue(ObjectMetadataUtil.getNamedHQLQuery("findUserByLoginName").contains(":loginName"));
		assertNull(ObjectMetadataUtil.getNamedSQLQueryDefinition("nosuch"));
	}
}
