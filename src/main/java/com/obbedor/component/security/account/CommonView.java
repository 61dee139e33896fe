/*
 * Empty serializable base type for entity views; it adds no fields or behavior.
 */
package com.obbedor.component.security.account;

import java.io.Serializable;

/**
 * 实体视图的基类
 */
public class CommonView implements Serializable {

	private static final long serialVersionUID = 1L;
}
