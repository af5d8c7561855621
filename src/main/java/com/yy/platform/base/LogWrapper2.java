/*
 * Logs debug text prefixed by the thread name, through IBaseLog or through android Log.d when no
 * logger is set.
 */
package com.yy.platform.base;

import android.util.Log;

public class LogWrapper2 {

    /**
     * This field is static, so each constructor call replaces the logger used by every instance.
     */
    private static IBaseLog logger;

    public LogWrapper2(IBaseLog logger) {
        this.logger = logger;
    }

    private String getThreadName() {
        return Thread.currentThread().getName();
    }

    public void debug(String tag, String message) {
        if (logger != null) {
            logger.d(tag, getThreadName()+" " + message);
        } else {
            Log.d(tag, getThreadName()+" " +  message);
        }
    }
}
