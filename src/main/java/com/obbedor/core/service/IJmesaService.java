package com.obbedor.core.service;

import com.obbedor.common.limit.ControlPage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Jmesa服务接口
 */
public interface IJmesaService {
	/**
	 * 方法描述：使用自定义的查询语句获取所有的数量
	 * @param String queryName：查询的名称，Map<?, ?> filterMap：过滤条件 参数
	 * @return   int 返回数量
	 */
	public int getCountWithFilter(String queryName, Map<?, ?> filterMap);
	/**
	 * 方法描述：使用自定义的查询语句获取列表
	 * @param String queryName：查询的名称，Map<?, ?> queryArgs：查询参数 ,ControlPage page：分页类，orderColumn 排序字段,orderSort 排序方式
	 * @return   List<?> 返回列表
	 */
	public List<?> getItemsWithFilterAndSort(String queryName,Map<?, ?> queryArgs,ControlPage page,String orderColumn,String orderSort);
	/** 
	 * 方法描述：提供Limit 框架查询的接口,获取List列表
	 */
	public Collection<?> getItemsWithFilterAndSort(String queryName, Map<String, Object> filterMap, Map<String, Object> sortMap,ControlPage controlPage);

}
