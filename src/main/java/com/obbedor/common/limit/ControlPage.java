/*
 * Holds paging state for a list query: callers set the 1-based page and the page size, the query
 * code reads getFirstResult, and totalRows is filled in after counting.
 */
package com.obbedor.common.limit;

/**
 * 分页控制信息：当前页、每页行数、总行数
 * 
 */
public class ControlPage {

	/** 当前页，从1开始 */
	private int page = 1;

	/** 每页行数 */
	private int pageSize = com.obbedor.common.view.page.PageViewParam.PAGE_SIZE;

	/** 总行数，查询后填入 */
	private int totalRows;

	public ControlPage() {
	}

	public ControlPage(int page, int pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	/**
	 * 本页第一行的序号，从0开始
	 */
	public int getFirstResult() {
		// Turns the 1-based page into a 0-based row offset. For example, page 3 with pageSize 20
		// gives (3-1)*20 = 40, and page 1 gives 0.
		return (page - 1) * pageSize;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}
}
