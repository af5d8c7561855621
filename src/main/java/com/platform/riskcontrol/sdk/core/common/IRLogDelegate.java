/*
 * Declares the levels, verbose to error, at which the risk-control SDK hands log lines to the app;
 * each takes a tag and a message, with overloads adding format arguments and, for debug and error,
 * a Throwable.
 */
package com.platform.riskcontrol.sdk.core.common;

/**
 * The app's log sink for the risk-control SDK.
 */
public interface IRLogDelegate {
    void verbose(Object tag, String msg);

    void verbose(Object tag, String msg, Object... args);

    void debug(Object tag, String msg);

    void debug(Object tag, String msg, Object... args);

    void debug(Object tag, String msg, Throwable tr);

    void info(Object tag, String msg);

    void info(Object tag, String msg, Object... args);

    void warn(Object tag, String msg);

    void warn(Object tag, String msg, Object... args);

    void error(Object tag, String msg, Object... args);

    void error(Object tag, String msg, Throwable tr);
}
