/*
 * Static helpers that hand set operations and bulk adding to Commons Collections CollectionUtils,
 * plus an emptiness check that accepts null. The set operations count repeated elements.
 * arrayToList is built on the array overload of addAll.
 */
package com.obbedor.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 集合的工具类 <br>
 * 这个类的主要作用：委托工具类
 * 
 */
public class CollectionsUtils {

	/**
	 * Returns a new mutable ArrayList holding the array's elements in index order.
	 */
	public static List arrayToList(Object[] arry) {
		List list = new ArrayList();
		addAll(list, arry);
		return list;
	}

	/**
	 * 获取两个集合的并集 <br>
	 */
	@SuppressWarnings({ "unchecked" })
	public static Collection union(Collection a, Collection b) {
		// Each element appears max(count in a, count in b) times. For a=[1,1,2] and b=[1,3] the
		// result is [1,1,2,3], in no guaranteed order.
		return CollectionUtils.union(a, b);
	}

	/**
	 * 获取两个集合的交集 <br>
	 */
	@SuppressWarnings({ "unchecked" })
	public static Collection intersection(Collection a, Collection b) {
		// Each element appears min(count in a, count in b) times, so the same a and b give [1].
		return CollectionUtils.intersection(a, b);
	}

	/**
	 * 获取两个集合的对称差集 <br>
	 */
	@SuppressWarnings({ "unchecked" })
	public static Collection disjunction(Collection a, Collection b) {
		// Each element appears max minus min of its two counts, so the same a and b give [1,2,3].
		return CollectionUtils.disjunction(a, b);
	}

	/**
	 * 获取两个集合的子集（集合a 减去集合b 所得出的集合） <br>
	 */
	@SuppressWarnings({ "unchecked" })
	public static Collection subtract(Collection a, Collection b) {
		// Starts from the elements of a and removes one occurrence for each element of b, so
		// [1,1,2] minus [1,3] is [1,2].
		return CollectionUtils.subtract(a, b);
	}

	/**
	 * 判断两个集合是否相等 <br>
	 * 
	 */
	@SuppressWarnings({ "unchecked" })
	public static boolean isEqualCollection(Collection a, Collection b) {
		// True only when both hold the same elements with the same counts, so [1,1,2] and [1,2,1]
		// are equal, but [1,2] and [1,1,2] are not.
		return CollectionUtils.isEqualCollection(a, b);
	}

	/**
	 * 添加所有Iterator内的对象到Collection中 <br>
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static void addAll(Collection collection, Iterator iterator) {
		CollectionUtils.addAll(collection, iterator);
	}

	/**
	 * 添加所有Enumeration内的对象到Collection中
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static void addAll(Collection collection, Enumeration enumeration) {
		CollectionUtils.addAll(collection, enumeration);
	}

	/**
	 * 添加所有数组内的对象到Collection中
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static void addAll(Collection collection, Object[] elements) {
		CollectionUtils.addAll(collection, elements);
	}

	/**
	 * Returns true for null or for a collection with no elements.
	 */
	public static boolean isEmpty(Collection col){
		if(col==null) return true;
		if(col.size()<1) return true;
		if(col.isEmpty()) return true;
		return false;
	}
	
}
