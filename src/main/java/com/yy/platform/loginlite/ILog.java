package com.yy.platform.loginlite;

/**
 * Where the login client writes its log.
 */
public interface ILog {
    void i(String tag, String msg);
}
