/*
 * Checks the SQL fragments that Clause builds. Positional conditions use ? placeholders with a
 * parameter list, and named conditions use numbered :col_n placeholders with a parameter map; both
 * also get GROUP BY and ORDER BY clauses.
 */
package com.obbedor.common.limit;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ClauseTest {

	@Test
	public void positionalClause() {
		// "(" and ")" pass through as bare brackets. The "x" condition with an empty operator and
		// the "y" condition with value "*" leave no trace in the expected SQL or parameters, so
		// both are skipped.
		Clause clause = new Clause().addCondition("(").addCondition("name", Clause.Like, "a%")
				.addCondition("age", Clause.GreaterThan, 3).addCondition(")").addCondition("x", "", 1)
				.addCondition("y", Clause.Eq, "*").addOrderBy("name", "asc").addOrderBy("age", "desc")
				.addGroupBy("name");
		assertEquals(" WHERE  ( name LIKE ? AND age > ? )  GROUP BY name ORDER BY name asc,age desc",
				clause.getIfClause());
		assertEquals(Arrays.asList("a%", 3), clause.getParameter());
		// getCondition holds the WHERE and GROUP BY part, getOrderBy holds ORDER BY on its own,
		// and getIfClause joins the two.
		assertEquals(" WHERE  ( name LIKE ? AND age > ? )  GROUP BY name", clause.getCondition());
		assertEquals(" ORDER BY name asc,age desc", clause.getOrderBy());
	}

	@Test
	public void namedClause() {
		Clause clause = new Clause().addCondition("(").addCondition("name", Clause.Eq, "a").addCondition("id",
				Clause.In, Arrays.asList(1, 2)).addCondition(")").addOrderBy("name", "asc").addGroupBy("name");
		// Names are numbered col_1, col_2 in the order the conditions are added. The IN
		// placeholder is bracketed in getExtIfClause but not in getExtCondition.
		assertEquals(" WHERE  ( name = :col_1 AND id IN (:col_2) )  GROUP BY name ORDER BY name asc",
				clause.getExtIfClause());
		assertEquals(" WHERE  ( name = :col_1 AND id IN :col_2 )  GROUP BY name", clause.getExtCondition());
		assertEquals("a", clause.getPrepareParameter().get("col_1"));
		// After clear, the clause yields an empty string rather than a bare WHERE.
		clause.clear();
		assertEquals("", clause.getExtIfClause());
	}
}
