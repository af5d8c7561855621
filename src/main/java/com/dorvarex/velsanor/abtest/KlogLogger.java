/*
 * Adapts the ILogger interface to KLog by forwarding each tag and message to a KLog call: debug
 * goes to debug, the error overloads go to error, and verbose, info and warning all go to info.
 */
package com.dorvarex.velsanor.abtest;

import com.duowan.mobile.main.kinds.ILogger;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;

public class KlogLogger implements ILogger {
    @Override
    public void d(@NotNull String s, String s1) {
        KLog.debug(s, s1);
    }

    @Override
    public void e(@NotNull String s, String s1) {
        KLog.error(s, s1);
    }

    @Override
    public void e(@NotNull String s, String s1, @NotNull Throwable throwable) {
        // The throwable is not passed to KLog; its stack trace goes only to standard error, so the
        // KLog entry holds just the message text.
        KLog.error(s, s1);
        throwable.printStackTrace();
    }

    @Override
    public void e(@NotNull String s, @NotNull Throwable throwable) {
        // getMessage can return null, in which case the logged text is null.
        KLog.error(s, throwable.getMessage());
        throwable.printStackTrace();
    }

    @Override
    public void i(@NotNull String s, String s1) {
        KLog.info(s, s1);
    }

    @Override
    public void v(@NotNull String s, String s1) {
        KLog.info(s, s1);
    }

    @Override
    public void w(@NotNull String s, String s1) {
        KLog.info(s, s1);
    }
}
