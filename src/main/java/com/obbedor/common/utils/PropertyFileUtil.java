/*
 * Loads the two configuration files once, at web application start-up. contextDestroyed does
 * nothing, so the loaded Properties stay as context attributes for the application's lifetime.
 */
package com.obbedor.common.utils;

import com.obbedor.core.web.env.EnvManager;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * On start, hands the servlet context to EnvManager and loads WEB-INF/conf/system.properties and
 * business.properties into the context attributes that PropertiesFileUtils reads.
 */
public class PropertyFileUtil implements ServletContextListener {

    /** 属性文件所在的目录 */
    public static final String CONF_DIR = "/WEB-INF/conf/";

    public void contextDestroyed(ServletContextEvent arg0) {
    }

    public void contextInitialized(ServletContextEvent arg0) {
        ServletContext context = arg0.getServletContext();
        EnvManager.setServletContext(context);
        // With a real path of /app/WEB-INF/conf, the files are read from
        // /app/WEB-INF/conf/system.properties and /app/WEB-INF/conf/business.properties.
        String prefix = context.getRealPath(CONF_DIR) + File.separator;
        // A read failure throws RuntimeException from loadPropertyFile, which stops start-up
        // before business.properties is tried.
        context.setAttribute(PropertiesFileUtils.SYSTEM_PROPERTIES,
                PropertiesFileUtils.loadPropertyFile(prefix, "system.properties"));
        context.setAttribute(PropertiesFileUtils.BUSINESS_PROPERTIES,
                PropertiesFileUtils.loadPropertyFile(prefix, "business.properties"));
    }

}
