/*
 * Builds the WHERE, GROUP BY and ORDER BY tail of an SQL query from conditions, bracket text,
 * group columns and sort orders collected through chained add calls. Each accepted condition
 * stores its value twice: once in the parameter list, in order, for positional "?" binding, and
 * once in prepareParameter under "col_" plus its index in the condition list, for named binding.
 * getIfClause and getCondition write "?" placeholders, while getExtIfClause and getExtCondition
 * write ":col_n" names. The variants without ORDER BY are followed by getOrderBy, and clear
 * empties every collection so the instance can be reused.
 */
package com.obbedor.common.limit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 本类中封装了where子句中的条件.
 * 
 */
public final class Clause {
	/**
	 * Holds Condition objects and raw bracket strings in insertion order; the position of each
	 * entry fixes the col_ index of its named placeholder.
	 */
	private List condition = new ArrayList();

	private List order = new ArrayList();

	private List group = new ArrayList();

	private List groupbyhaving = new ArrayList();

	/**
	 * Values in the same order as the "?" placeholders produced by getIfClause and getCondition.
	 */
	private List parameter = new ArrayList();
	
	private static final String PARAM_NAME = "col_";
	
	/**
	 * Maps "col_" plus the condition-list index to the bound value, matching the names written by
	 * getExtIfClause and getExtCondition.
	 */
	private HashMap prepareParameter =new HashMap();

	public static final String Eq = "=";

	public static final String GreaterThan = ">";

	public static final String LessThan = "<";

	public static final String In = "IN";

	public static final String NotIn = "NOT IN";

	public static final String Like = "LIKE";

	public static final String IsNULL = "IS NULL";

	public static final String GreaterThanEq = ">=";

	public static final String LessThanEq = "<=";

	public static final String NotEq = "<>";

	public static final String IsNotNULL = "IS NOT NULL";

	/**
	 * 添加条件；操作符为空时不添加，参数为"*"或"%"的字符串时忽略该条件。
	 * 
	 */
	public Clause addCondition(String column, String operator, Object parameter) {
		// An empty or null operator drops the whole condition, so nothing is added to any list and
		// the chained call still returns this.
		if ("".equals(operator) || operator == null) {
			return this;
		}
		// The index is taken before the add, so it equals the new entry's position in condition,
		// and bracket strings count too. Example: after addCondition("(") the next condition gets
		// col_1, and getExtIfClause writes ":col_1" for it.
		int intCount = condition.size();
		if(parameter instanceof String){
			// A String value of exactly "*" or "%" is taken as a wildcard meaning no filter, and
			// the condition is skipped; other strings, including "%abc", are kept.
			if (!(String.valueOf(parameter).equals("*")||String.valueOf(parameter).equals("%"))){
				this.parameter.add(parameter);
			    prepareParameter.put(PARAM_NAME+intCount, parameter);
				condition.add(new Condition(column, operator, parameter));
			}
		}else{
			// Values that are not strings, including null, are always added.
			this.parameter.add(parameter);
		    prepareParameter.put(PARAM_NAME+intCount, parameter);
		    condition.add(new Condition(column, operator, parameter));
		}
		return this;
	}

	/**
	 * Inserts the text verbatim between conditions, padded with spaces; it takes no parameter but
	 * still occupies a position in the condition list.
	 */
	public Clause addCondition(String bracket) {
		condition.add(bracket);
		return this;
	}

	public Clause addOrderBy(String column, String sort) {
		order.add(new Order(column, sort));
		return this;
	}

	public Clause addGroupBy(String column) {
		group.add(column);
		return this;
	}

	private class Condition {
		private String column;

		private String operator;

		private Object parameter;

		public Condition(String column, String operator, Object parameter) {
			this.column = column;
			this.operator = operator;
			this.parameter = parameter;
		}

		public String getColumn() {
			return column;
		}

		public void setColumn(String column) {
			this.column = column;
		}

		public String getOperator() {
			return operator;
		}

		public void setOperator(String operator) {
			this.operator = operator;
		}

		public Object getParameter() {
			return parameter;
		}

		public void setParameter(Object parameter) {
			this.parameter = parameter;
		}
	}

	private class Order {
		private String column;

		private String sort;

		public Order(String column, String sort) {
			this.column = column;
			this.sort = sort;
		}

		public String getColumn() {
			return column;
		}

		public void setColumn(String column) {
			this.column = column;
		}

		public String getSort() {
			return sort;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}
	}

	/**
	 * Positional variant: each Condition becomes "column operator ?", the first without prefix and
	 * each later one after " AND ", then the GROUP BY and ORDER BY lists are comma-joined.
	 * Example: a = 1 and b > 2 ordered by a desc give " WHERE a = ? AND b > ? ORDER BY a desc". An
	 * empty condition list writes no WHERE keyword.
	 */
	public String getIfClause() {
		StringBuffer ifClause = new StringBuffer();
		Condition condition = null;
		int i = 0;
		if (this.condition.size() > 0) {
			ifClause.append(" WHERE ");
		}
		for (Iterator iterCondition = this.condition.iterator(); iterCondition
				.hasNext();) {
			Object obj = iterCondition.next();
			if (obj instanceof Condition) {
				// i only marks whether a Condition has already been written; it never goes above
				// 1.
				if (i == 0) {
					condition = (Condition) obj;
					ifClause.append(condition.getColumn() + " "
							+ condition.getOperator() + " ?");
					i = 1;
				} else if (i == 1) {
					condition = (Condition) obj;
					ifClause.append(" AND " + condition.getColumn() + " "
							+ condition.getOperator() + " ?");
					i = 1;
				}
			} else {
				ifClause.append(" " + obj + " ");
			}
		}

		if (group.size() > 0) {
			ifClause.append(" GROUP BY ");
		}
		for (Iterator iterGroup = group.iterator(); iterGroup.hasNext();) {
			ifClause.append(iterGroup.next());
			if (iterGroup.hasNext()) {
				ifClause.append(",");
			}
		}
		if (this.order.size() > 0) {
			ifClause.append(" ORDER BY ");
		}
		for (Iterator iterOrder = this.order.iterator(); iterOrder.hasNext();) {
			Order order = (Order) iterOrder.next();
			ifClause.append(order.getColumn() + " " + order.getSort());
			if (iterOrder.hasNext()) {
				ifClause.append(",");
			}
		}
		return ifClause.toString();
	}
	
	// 加入查询的SQL语句by named parameter
	
	public String getExtIfClause() {
		// Named-parameter variant; the loop index i builds the name, so it matches the key that
		// addCondition stored for the same entry.
		StringBuffer ifClause = new StringBuffer();
		Condition condition = null;
		if (this.condition.size() > 0) {
			ifClause.append(" WHERE ");
		}

		int intSize=this.condition.size();
		String strParam=null;
		boolean blnFirst=true;
		for (int i=0;i<intSize;i++) {
			Object obj = this.condition.get(i);
			if (obj instanceof Condition) {
				condition = (Condition) obj;
				// IN wraps the name in parentheses so a collection value can be bound, e.g. "id IN
				// (:col_2)".
				if(Clause.In.equals(condition.getOperator())){
					strParam="(:"+PARAM_NAME+ i+")";
				}else{
					strParam=":"+PARAM_NAME+ i;
				}
				if (blnFirst) {

					ifClause.append(condition.getColumn() + " "
							+ condition.getOperator() + " "+strParam);
					blnFirst=false;
				} else {
					ifClause.append(" AND " + condition.getColumn() + " "
							+ condition.getOperator() + " "+strParam);
				}
			} else {
				ifClause.append(" " + obj + " ");
			}
		}

		if (group.size() > 0) {
			ifClause.append(" GROUP BY ");
		}
		for (Iterator iterGroup = group.iterator(); iterGroup.hasNext();) {
			ifClause.append(iterGroup.next());
			if (iterGroup.hasNext()) {
				ifClause.append(",");
			}
		}
		if (this.order.size() > 0) {
			ifClause.append(" ORDER BY ");
		}
		for (Iterator iterOrder = this.order.iterator(); iterOrder.hasNext();) {
			Order order = (Order) iterOrder.next();
			ifClause.append(order.getColumn() + " " + order.getSort());
			if (iterOrder.hasNext()) {
				ifClause.append(",");
			}
		}
		return ifClause.toString();
	}
	
	/**
	 * Same as getExtIfClause but without ORDER BY and without parentheses around IN parameters;
	 * append getOrderBy for sorting.
	 */
	public String getExtCondition() {
		StringBuffer ifClause = new StringBuffer();
		Condition condition = null;
		if (this.condition.size() > 0) {
			ifClause.append(" WHERE ");
		}

		int intSize=this.condition.size();
		boolean blnFirst=true;
		for (int i=0;i<intSize;i++) {
			Object obj = this.condition.get(i);
			if (obj instanceof Condition) {
				condition = (Condition) obj;
				if (blnFirst) {
					ifClause.append(condition.getColumn() + " "
							+ condition.getOperator() + " "+":"+PARAM_NAME+ i);
					blnFirst=false;
				} else {
					ifClause.append(" AND " + condition.getColumn() + " "
							+ condition.getOperator() + " "+":"+PARAM_NAME+ i);
				}
			} else {
				ifClause.append(" " + obj + " ");
			}
		}
		if (group.size() > 0) {
			ifClause.append(" GROUP BY ");
		}
		for (Iterator iterGroup = group.iterator(); iterGroup.hasNext();) {
			ifClause.append(iterGroup.next());
			if (iterGroup.hasNext()) {
				ifClause.append(",");
			}
		}
		return ifClause.toString();
	}

	/**
	 * Positional variant without ORDER BY; pair it with getOrderBy and the parameter list.
	 */
	public String getCondition() {
		StringBuffer ifClause = new StringBuffer();
		Condition condition = null;
		int i = 0;
		if (this.condition.size() > 0) {
			ifClause.append(" WHERE ");
		}
		for (Iterator iterCondition = this.condition.iterator(); iterCondition
				.hasNext();) {
			Object obj = iterCondition.next();
			if (obj instanceof Condition) {
				if (i == 0) {
					condition = (Condition) obj;
					ifClause.append(condition.getColumn() + " "
							+ condition.getOperator() + " ?");
					i = 1;
				} else if (i == 1) {
					condition = (Condition) obj;
					ifClause.append(" AND " + condition.getColumn() + " "
							+ condition.getOperator() + " ?");
					i = 1;
				}
			} else {
				ifClause.append(" " + obj + " ");
			}
		}

		if (group.size() > 0) {
			ifClause.append(" GROUP BY ");
		}
		for (Iterator iterGroup = group.iterator(); iterGroup.hasNext();) {
			ifClause.append(iterGroup.next());
			if (iterGroup.hasNext()) {
				ifClause.append(",");
			}
		}
		return ifClause.toString();
	}

	/**
	 * Returns an empty string when no order was added, so it can be appended unconditionally.
	 */
	public String getOrderBy() {
		StringBuffer ifOrderBy = new StringBuffer();
		if (this.order.size() > 0) {
			ifOrderBy.append(" ORDER BY ");
		}
		for (Iterator iterOrder = this.order.iterator(); iterOrder.hasNext();) {
			Order order = (Order) iterOrder.next();
			ifOrderBy.append(order.getColumn() + " " + order.getSort());
			if (iterOrder.hasNext()) {
				ifOrderBy.append(",");
			}
		}
		return ifOrderBy.toString();
	}
	
	/**
	 * Clears in place, so lists previously returned by the getters are emptied too.
	 */
	public void clear() {
		condition.clear();
		order.clear();
		group.clear();
		groupbyhaving.clear();
		parameter.clear();
		prepareParameter.clear();
	}

	/**
	 * Renders the positional clause followed by the parameter list, e.g. " WHERE a = ?
	 * Parameters:[1]".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getIfClause());
		buffer.append(" Parameters:");
		buffer.append(getParameter().toString());
		return buffer.toString();
	}

	/**
	 * Replacing condition does not update parameter or prepareParameter; the caller must keep
	 * indexes and order in step.
	 */
	public void setCondition(List condition) {
		this.condition = condition;
	}

	public List getGroup() {
		return group;
	}

	public void setGroup(List group) {
		this.group = group;
	}

	public List getGroupbyhaving() {
		return groupbyhaving;
	}

	public void setGroupbyhaving(List groupbyhaving) {
		this.groupbyhaving = groupbyhaving;
	}

	public List getOrder() {
		return order;
	}

	public void setOrder(List order) {
		this.order = order;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller alter what is bound.
	 */
	public List getParameter() {
		return parameter;
	}

	public void setParameter(List parameter) {
		this.parameter = parameter;
	}

	public HashMap getPrepareParameter() {
		return prepareParameter;
	}

	public void setPrepareParameter(HashMap prepareParameter) {
		this.prepareParameter = prepareParameter;
	}
	

}
