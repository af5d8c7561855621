package com.yy.pushsvc.core.log;

/** Receives the push SDK's log lines. */
public interface ILogHandler {
    void i(String msg);
}
