package com.obbedor.common.utils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Both callbacks are empty, so registering this listener changes nothing.
 */
public class PropertyFileUtil implements ServletContextListener {

    public void contextDestroyed(ServletContextEvent arg0) {
    }

    public void contextInitialized(ServletContextEvent arg0) {
    }

}
