package com.obbedor.common.utils;

import java.util.List;

import org.josql.Query;

/**
 * 对象的工具类
 * 
 */
public class ObjectUtils {

	public static boolean isNull(Object obj) {
		return obj == null;
	}

	public static boolean isNotNull(Object obj) {
		return obj != null;
	}

	/**
	 * 用JoSQL语句从对象列表中查找对象，如：select * from com.a.SUser where loginName = 'a'
	 * 
	 * @param list 对象列表
	 * @param joSQL JoSQL语句
	 * @return 满足条件的对象列表
	 */
	public static List find(List list, String joSQL) {
		try {
			Query query = new Query();
			query.parse(joSQL);
			return query.execute(list).getResults();
		} catch (Exception ex) {
			throw new RuntimeException(new StringBuilder("JoSQL执行出错：").append(joSQL).toString(), ex);
		}
	}
}
