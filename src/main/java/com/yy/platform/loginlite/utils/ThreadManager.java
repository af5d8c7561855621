/*
 * Runs a Runnable at once when called on the main thread; otherwise it posts the Runnable to a
 * Handler on the main Looper, where it runs later.
 */
package com.yy.platform.loginlite.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks on the main thread.
 */
public class ThreadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void executeOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
