/*
 * Sends debug, info, warn and error text to one commons-logging Log.
 */
package com.midedor.core;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title: 日志输出</p>
 * <p>Description: 通过 commons-logging 输出调试、信息、警告和错误日志</p>
 */
public class Debug {
    /**
     * The Log is named for Debug itself, so every message shows under this one category whatever
     * class calls it.
     */
    private static final Log log = LogFactory.getLog(Debug.class);

    public static void debug(String msg) {
        log.debug(msg);
    }

    public static void info(String msg) {
        log.info(msg);
    }

    public static void warn(String msg) {
        log.warn(msg);
    }

    public static void error(String msg) {
        log.error(msg);
    }
}
