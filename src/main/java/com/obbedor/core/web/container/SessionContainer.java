/*
 * Holds one session's state: locale, account, menus, function code map, random code, search user
 * info and token. Because it implements HttpSessionBindingListener, the servlet container calls
 * valueUnbound when the object is removed from or replaced in the session, or when the session is
 * invalidated. That call clears every field through cleanUp. Binding does nothing, and the other
 * members are plain accessors.
 */
package com.obbedor.core.web.container;

import com.obbedor.component.security.account.SUser;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class SessionContainer implements HttpSessionBindingListener {

	private Locale locale;

	private SUser userInfo;

	private List<?> userMenus;

	private Map<?, ?> funcCodeMap;

	private String randCode;

	private Map<?,?> kbaseSearchUserInfo;
	
	private String boToken;

	/**
	 * initialize is empty, so a new container starts with every field null.
	 */
	public SessionContainer() {
		initialize();
	}

	/**
	 * Releasing references on unbind lets the held user data be collected even if the container
	 * object is still referenced elsewhere.
	 */
	public void valueUnbound(HttpSessionBindingEvent event) {
		cleanUp();
	}

	public void setLocale(Locale aLocale) {
		locale = aLocale;
	}

	public Locale getLocale() {
		return locale;
	}

	public void valueBound(HttpSessionBindingEvent event) {
	}

	

	public SUser getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(SUser userInfo) {
		this.userInfo = userInfo;
	}

	private void initialize() {
	}

	/**
	 * Resets all seven fields to null and may also be called directly; any new field should be
	 * cleared here too, or it will survive unbinding.
	 */
	public void cleanUp() {
		setLocale(null);
		setUserInfo(null);
		setUserMenus(null);
		setFuncCodeMap(null);
		setRandCode(null);
		setKbaseSearchUserInfo(null);
		setBoToken(null);
	}

	public List<?> getUserMenus() {
		return userMenus;
	}

	public void setUserMenus(List<?> userMenus) {
		this.userMenus = userMenus;
	}

	public Map<?, ?> getFuncCodeMap() {
		return funcCodeMap;
	}

	public void setFuncCodeMap(Map<?, ?> funcCodeMap) {
		this.funcCodeMap = funcCodeMap;
	}

	public String getRandCode() {
		return randCode;
	}

	public void setRandCode(String randCode) {
		this.randCode = randCode;
	}

	public Map<?, ?> getKbaseSearchUserInfo() {
		return kbaseSearchUserInfo;
	}

	public void setKbaseSearchUserInfo(Map<?, ?> kbaseSearchUserInfo) {
		this.kbaseSearchUserInfo = kbaseSearchUserInfo;
	}

	public String getBoToken() {
		return boToken;
	}

	public void setBoToken(String boToken) {
		this.boToken = boToken;
	}
}
