package com.obbedor.common.utils;

import com.obbedor.core.web.env.EnvManager;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Properties文件读取类，通过Properties文件读取属性的类
 * 
 * 实例化类对象：PropertiesFileUtils pPropertiesFileUtils = PropertiesFileUtils.getInstance();
 * 
 * 加载资源文件：PropertiesFileUtils.loadPropertyFile(prefix, fileName);
 * 
 * 读取资源文件值：pPropertiesFileUtils.getBizPropertyValue(strParamKey).equals("1")
 * 
 */
public class PropertiesFileUtils {
	
	/**
	 * Keys under which the loaded Properties objects are read back from EnvManager.
	 */
	public static final String SYSTEM_PROPERTIES = "prop_init_system";
	public static final String BUSINESS_PROPERTIES = "prop_init_business";
    /**    最近一次加载的属性   */
    public static Properties pps;
    
    
    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance once.
     */
    static class PropertiesFileUtilsHolder{
    	static PropertiesFileUtils instance = new PropertiesFileUtils();
    }
    
    public static PropertiesFileUtils getInstance(){
    	return PropertiesFileUtilsHolder.instance;
    }

    /**
     * 从Properties文件中读入相关配置信息。
     * 
     * @param context 文件路径前缀
     * @param strParamValue 文件名
     */
    public static Properties loadPropertyFile(String context, String strParamValue) {
        // Plain concatenation, so context must end with a separator, e.g. "conf/" +
        // "a.properties".
        try (FileInputStream fis = new FileInputStream(context+strParamValue)) {//获得输入流
            // If the file cannot be read, the error is thrown rather than a previous result returned.
            pps = new Properties();
            pps.load(fis);//将属性文件流装载到Properties对象中
        } catch (Exception ex) {
        	ex.printStackTrace();
            // Only the cause is logged, and it may be null.
            LogUtils.error(ex.getCause());
            throw new RuntimeException("属性文件读取失败：" + context + strParamValue, ex);
        }
        return pps;
    }

    /**
     * 获取系统配置
     * @param strParamKey
     * @return
     */
    public String getSystemPropertyValue(String strParamKey){
    	// The attribute must already be stored under this key or this throws; an unknown property
    	// key returns null.
    	Properties properties = (Properties) EnvManager.getContextAttribute(SYSTEM_PROPERTIES);
    	return properties.getProperty(strParamKey);
    }
    
    /**
     * 获取业务的参数设置信息
     * @param strParamKey
     * @return
     */
    public String getBizPropertyValue(String strParamKey){
    	Properties properties = (Properties) EnvManager.getContextAttribute(BUSINESS_PROPERTIES);
    	return properties.getProperty(strParamKey);
    }

}
