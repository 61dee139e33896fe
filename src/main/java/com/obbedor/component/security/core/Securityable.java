package com.obbedor.component.security.core;

/**
 * @功能描述 此接口是判断实体是否需要在操作前进行check处理<br/>
 *           在安全系统中，暂时只需要对拥有此接口的实体进行配置权限检测<br/>
 */
public interface Securityable {
}
