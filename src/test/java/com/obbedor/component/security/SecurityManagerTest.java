/*
 * Exercises DefaultSecurityManagerImpl's data-permission checks, ObjectUtils.find running JoSQL
 * queries over in-memory lists, and the rewriting of #RBAC_...# markers into named parameters.
 */
package com.obbedor.component.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbedor.common.utils.ObjectUtils;
import com.obbedor.component.security.access.SecurityManager;
import com.obbedor.component.security.access.impl.DefaultSecurityManagerImpl;
import com.obbedor.component.security.account.SUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SecurityManagerTest {

	private final SecurityManager manager = new DefaultSecurityManagerImpl();

	static SUser user(String id, String loginName) {
		SUser user = new SUser();
		user.setUserId(id);
		user.setLoginName(loginName);
		return user;
	}

	@Test
	public void dataPermissionChecksRunJoSQL() {
		// Under the default manager, every add, update and delete check on these users passes,
		// including one on an empty list. The select permission comes back as DEFAULT_WHERE.
		assertTrue(manager.hasAddDataPermission(user("1", "a")));
		assertTrue(manager.hasUpdateDataPermissionByList(Arrays.asList(user("1", "a"), user("2", "b"))));
		assertTrue(manager.hasDeleteDataPermission(user("1", "a")));
		assertTrue(manager.hasDeleteDataPermissionByList(new ArrayList()));
		assertEquals(SecurityManager.DEFAULT_WHERE, manager.getSelectDataPermission(SUser.class, "u"));
	}

	@Test
	public void joSQLWhereSelectsFromTheList() {
		// find keeps list order: two of the three users have loginName 'a', and the second match
		// is user 3.
		List found = ObjectUtils.find(Arrays.asList(user("1", "a"), user("2", "b"), user("3", "a")),
				"select * from com.obbedor.component.security.account.SUser where loginName = 'a'");
		assertEquals(2, found.size());
		assertEquals("3", ((SUser) found.get(1)).getUserId());
	}

	@Test(expected = RuntimeException.class)
	public void badJoSQLThrows() {
		// A malformed query surfaces as a RuntimeException.
		ObjectUtils.find(Arrays.asList(user("1", "a")), "select from where");
	}

	@Test
	public void filterTurnsRbacMarkersIntoNamedParameters() {
		// Each #NAME# marker becomes :NAME, and the rest of the text is left unchanged.
		assertEquals("a = :RBAC_USER_ID and o = :RBAC_ORG_ID or d = :RBAC_DEPT_ID and p = :RBAC_POSITION_ID",
				manager.filterDataPermission(
						"a = #RBAC_USER_ID# and o = #RBAC_ORG_ID# or d = #RBAC_DEPT_ID# and p = #RBAC_POSITION_ID#"));
	}
}
