/*
 * Provides static wrappers over android.util.Log that put one fixed tag on every line, at debug,
 * info or error level.
 */
package com.yy.certify.utils;

import android.util.Log;

/**
 * The certification SDK's log (tag "YYCertify").
 */
public final class YYSDKLog {
    private static final String TAG = "YYCertify";

    /**
     * Private so the class cannot be instantiated.
     */
    private YYSDKLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
