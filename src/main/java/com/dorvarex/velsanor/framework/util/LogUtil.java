/*
 * Logs a message at info level, followed directly by the calling thread's stack with one frame per
 * line.
 */
package com.dorvarex.velsanor.framework.util;

import android.util.Log;

public class LogUtil {

    private LogUtil() {}

    public static void logWithStack(String tag, String msg) {
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();

        String stackTrace = buildStackTrace(stackTraces);

        // msg and the first frame are joined with no separator; changing the call depth between
        // logWithStack and buildStackTrace shifts which frames the starting index 3 skips.
        Log.i(tag, msg + stackTrace);
    }

    // Skips the first frames (getStackTrace and the logging methods themselves)
    private static String buildStackTrace(StackTraceElement[] stackTraces) {
        StringBuilder traceBuilder = new StringBuilder();
        for (int i = 3; i < stackTraces.length; i++) {
            traceBuilder.append(stackTraces[i].toString());
            traceBuilder.append("\n");
        }
        return traceBuilder.toString();
    }
}
