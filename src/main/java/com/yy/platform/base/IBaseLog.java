package com.yy.platform.base;

/**
 * Log sink handed to a channel at registration.
 */
public interface IBaseLog {
    void i(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);
}
