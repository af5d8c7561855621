/*
 * Offers five severity levels, each taking a tag and a message; error also has an overload that
 * carries a Throwable.
 */
package com.yy.abtest;

/** Receives the SDK's log lines. */
public interface IYYABTestLog {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);
}
