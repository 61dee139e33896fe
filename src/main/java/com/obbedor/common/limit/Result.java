package com.obbedor.common.limit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询结果：分页控制信息、结果集合列表及其他返回信息。
 * 
 */
public final class Result {

	/**
	 * 此Action的分页控制信息。 如果此分页控制信息为空，则视此Action无结果返回。
	 */
	private ControlPage page = null;

	/**
	 * 查询的结果集合列表。 此列表可以为空，例如，查询条件返回为空，即此集合列表为空。
	 */
	private List result = null;

	/**
	 * 此Action的其他返回信息。 如JSonText等。
	 */
	private Map object = null;

	/**
	 * Default Constructor， 初始化为空
	 */
	public Result() {
		page = null;
		result = null;
		// The map is created here so putObject works at once, while page and result stay null
		// until set.
		object = new HashMap();
	}

	/**
	 * 按键取得其他返回信息。
	 */
	public Object getObject(String className) {
		// Returns null when no value was stored under this key.
		return object.get(className);
	}



	/**
	 * A second value under the same key replaces the first.
	 */
	public void putObject(String className, Object object) {
		this.object.put(className, object);
	}

	/**
	 * Getter method for property page.
	 * 
	 * @return the value of property page.
	 */
	public ControlPage getPage() {
		return page;
	}

	/**
	 * Setter method for property page.
	 * 
	 * @param page
	 *            The value to assign to property page
	 */
	public void setPage(ControlPage page) {
		this.page = page;
	}

	/**
	 * Getter method for property result.
	 * 
	 * @return the value of property result.
	 */
	public List getResult() {
		return result;
	}

	/**
	 * Setter method for property result.
	 * 
	 * @param result
	 *            The value to assign to property result
	 */
	public void setResult(List result) {
		this.result = result;
	}

}
