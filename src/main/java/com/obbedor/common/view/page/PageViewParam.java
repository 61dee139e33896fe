/*
 * Holds the shared paging defaults and the request or attribute names used to pass list results,
 * row counts, ordering and query type between query code and table views.
 */
package com.obbedor.common.view.page;

/**
 * 与分页和Extreme收集相关参数.
 */
public class PageViewParam {
    public static final int PAGE_SIZE = 10;

    public static final String FORWARD = "forward";

    public static final String QUERYNAME = "queryname";
    
    /** 放置查获满足条件的表的记录list,用于列表或Extreme多表头情况*/
    public static final String OBJECT_ITEMS = "object_items"; 

    public static final String TOTAL_ROWS = "totalRows";

    public static final String MAIN_TOTAL_ROWS = "main_totalRows";

    public static final String DEFAULT_ORDER_COLUMN = "default_order_column";
    
    /**
     * The query type key takes one of the two values below, choosing an HQL or an SQL query.
     */
    public static final String EXTREME_QUERY_TYPE = "extremeQueryType";
    public static final String EXTREME_QUERY_HQL = "hql";
    public static final String EXTREME_QUERY_SQL = "sql";

    // Extreme表格每页显示行数的参数名
    public static final String EC_ROWSDISPLAYED = "ec_rowsDisplayed";

}
