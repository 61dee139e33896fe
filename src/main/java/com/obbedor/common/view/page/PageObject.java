package com.obbedor.common.view.page;

import com.obbedor.common.limit.ControlPage;

/**
 * 命名查询列表的分页信息，与ControlPage相同
 * 
 */
public class PageObject extends ControlPage {
}
