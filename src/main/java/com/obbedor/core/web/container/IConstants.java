/*
 * Shared constants: session and application container keys, two sale flag values ("0", "1") and
 * two numeric defaults (1 and 100).
 */
package com.obbedor.core.web.container;

public interface IConstants {
	
	/**
	 * 会话容器在session中的KEY
	 */	
	public static final String SESSION_CONTAINER_KEY = "SessionContainer";
	
	/**
	 * 应用容器的KEY
	 */	
	public static final String APPLICATION_CONTAINER_KEY = "ApplicationContainer";

	public static final String SALE_COMMON_FLAG = "0";
	
	public static final String SALE_ICT_FLAG = "1";
	
	public static final int PAGE_NUM = 1;
	
	public static final int PAGE_SIZE = 100;
	
}
