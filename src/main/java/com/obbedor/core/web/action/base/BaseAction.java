/*
 * Base class for Struts2 actions that exposes the current servlet request, response and session
 * through ServletActionContext and hands request parsing to BaseActionHelper. A map of request
 * parameters and attributes is captured when the action is constructed, and getRequestParamByKey
 * reads from that snapshot. getModel builds domain objects from prefixed parameters,
 * getRequestLimitParameterMap builds a query filter map, and configuration values come from
 * PropertiesFileUtils.
 */
package com.obbedor.core.web.action.base;

import com.opensymphony.xwork2.ActionSupport;
import com.obbedor.common.utils.PropertiesFileUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * struts2 的action基类 (所有的Action的基类，具备基本的Getter,Setter方法)
 */
public abstract class BaseAction extends ActionSupport {

	/**
	 * Built during construction from the request bound to the current thread, so it holds only the
	 * parameters and attributes present at that moment unless replaced through
	 * setRequestParameterMap.
	 */
	private Map requestParameterMap = this.getRequest2Map();

	protected HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	protected HttpServletResponse getResponse() {
		return ServletActionContext.getResponse();
	}

	protected HttpSession getSession() {
		return ServletActionContext.getRequest().getSession();
	}

	/**
	 * 方法描述：根据request将相应的属性放入到Map中去
	 * 
	 * @return Map 返回列表
	 */
	private Map<String, String> getRequest2Map() {
		return BaseActionHelper.parseRequest2Map(this.getRequest());
	}

	/**
	 * 方法描述：request 转成Object
	 * 
	 * @param Class
	 *            bean：目标类名 参数
	 * @return Object 返回Bean中的数据
	 */
	protected Object getModel(Class<?> bean) {
		return BaseActionHelper.parseRequest2Model(bean, this.getRequest());
	}

	/**
	 * 方法描述：根据转换成普通实体数据或者是同步的实体
	 * 
	 * @param Class
	 *            bean：目标类名,
	 *            synPo:是否是同步实体,mainKeyName:主键的名称 参数
	 * @return Object 返回Bean中的数据
	 */
	protected Object getModel(Class<?> bean, boolean synPo, String mainKeyName) {
		return BaseActionHelper.parseRequest2Model(bean, this.getRequest(),
				synPo, mainKeyName);
	}

	/**
	 * 方法描述：获得系统级别的参数数值
	 * 
	 * @param strParamKey
	 * @return String
	 */
	protected String getSystemPropertyValue(String strParamKey) {
		return PropertiesFileUtils.getInstance().getSystemPropertyValue(
				strParamKey);
	}

	/**
	 * 方法描述：获取业务级别的参数数值
	 * 
	 * @param strParamKey
	 * @return String
	 */
	protected String getBizPropertyValue(String strParamKey) {
		return PropertiesFileUtils.getInstance().getBizPropertyValue(strParamKey);
	}

	/**
	 * 
	 * 方法描述：根据key获取请求参数或属性的值
	 * 
	 * @param key
	 * @return Object
	 */
	protected Object getRequestParamByKey(String key) {
		// Reads the construction-time snapshot, not the live request, so attributes set later in
		// the request are not seen here.
		return this.requestParameterMap.get(key);
	}

	/**
	 * 方法描述：根据request将相应的参数和属性放入到Map中去，并处理模糊查询
	 * 
	 * @return Map 返回列表
	 */
	protected Map getRequestLimitParameterMap() {
		// Built fresh on each call, unlike requestParameterMap, with empty values dropped and
		// fuzzy matching applied according to the system setting.
		return BaseActionHelper.parseRequestParam2LimitMap(this.getRequest());
	}
	
	public Map getRequestParameterMap() {
		return requestParameterMap;
	}

	public void setRequestParameterMap(Map requestParameterMap) {
		this.requestParameterMap = requestParameterMap;
	}

}
