/*
 * Serves table-component queries by delegating to IDaoService named SQL queries. Counts go through
 * getMaxResults and rows through findItemsByNamedSQLQuery, and the column-and-direction overload
 * first turns its sort arguments into a sort map. daoService is injected by setter and must be set
 * before use.
 */
package com.obbedor.core.service.impl;

import com.obbedor.common.exception.DAORuntimeException;
import com.obbedor.common.limit.ControlPage;
import com.obbedor.common.utils.StringUtils;
import com.obbedor.core.service.IDaoService;
import com.obbedor.core.service.IJmesaService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jmesa服务接口实现
 */
public class JmesaServiceImpl implements IJmesaService {
	
	private IDaoService daoService;

	/**
	 * @return the daoService
	 */
	public IDaoService getDaoService() {
		return daoService;
	}

	/**
	 * @param daoService the daoService to set
	 */
	public void setDaoService(IDaoService daoService) {
		this.daoService = daoService;
	}

	public int getCountWithFilter(String queryName, Map<?, ?> filterMap) {
       try{
    	// Any failure is printed and rethrown as DAORuntimeException carrying this class's name,
    	// so callers see one unchecked type.
    	return daoService.getMaxResults(queryName,filterMap);
       }catch(Exception ex){
    	  ex.printStackTrace();
    	  throw new DAORuntimeException(this.getClass().getName(),ex); 
       }
	}

	public List<?> getItemsWithFilterAndSort(String queryName,
			Map<?, ?> queryArgs,ControlPage page, String orderColumn, String orderSort) {
		Map<String, Object> sortMap = new HashMap<String, Object>();
		// A null or empty column leaves the sort map empty; otherwise it holds one entry, for
		// example "name" mapped to "desc".
		if (!StringUtils.isNullOrEmpty(orderColumn)) {
			sortMap.put(orderColumn, orderSort);
		}
		// queryArgs is cast unchecked to Map<String,Object>, and the returned collection is copied
		// into a new ArrayList to meet the List return type.
		return new ArrayList<Object>(getItemsWithFilterAndSort(queryName, (Map<String, Object>) queryArgs, sortMap, page));
	}

	public Collection<?> getItemsWithFilterAndSort(String queryName,
			Map<String, Object> filterMap, Map<String, Object> sortMap,
			ControlPage controlPage) {
		
		return daoService.findItemsByNamedSQLQuery(queryName, filterMap, sortMap, controlPage) ;
	}

}
