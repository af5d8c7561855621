/*
 * Writes leveled log lines, skipping any below the level kept by HummerLog, and sends each to the
 * Logger set with setLogger or, if none is set, to android.util.Log. Every line is prefixed with
 * the process id, the thread name and the tag.
 */
package com.syroren.im._internals.log;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 日志工具类，按级别写日志：设置了日志代理类时交给代理类，否则输出到 {@link android.util.Log}。
 * 日志级别: {@code verbose}, {@code debug}, {@code info}, {@code warn}, {@code error}, {@code release}
 */
public final class Log {

    public interface Logger {
        @Retention(RetentionPolicy.SOURCE)
        @interface Level {}

        void log(@Level int level, String message);
    }

    /**
     * msg.toString() runs before any level check, so each call builds its string even when the
     * line is then filtered out.
     */
    public static void v(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_VERBOSE, TAG, msg.toString()); }
    public static void d(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_DEBUG, TAG, msg.toString()); }
    public static void i(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_INFO, TAG, msg.toString()); }
    public static void w(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_WARN, TAG, msg.toString()); }
    public static void e(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_ERROR, TAG, msg.toString()); }
    public static void r(String TAG, Object msg)  { write(HummerLog.LOG_LEVEL_RELEASE, TAG, msg.toString()); }

    public static void setLogger(@NonNull Logger logger) { Log.logger = logger; }
    public static Logger getLogger() { return logger; }

    private static void write(@Logger.Level int logLevel, String TAG, String msg) {
        // HummerLog.instance() creates the singleton on first use, so this check works before any
        // other setup.
        if (logLevel < HummerLog.instance().getLogLevel()) return;

        Logger logger = Log.logger;
        if (logger != null) {
            logger.log(logLevel, stringFrom(TAG, msg));
        } else {
            // With no logger set, the level is mapped to an android.util.Log priority. The tag
            // goes into the text and the Android tag stays empty.
            android.util.Log.println(androidPriority(logLevel), "", stringFrom(TAG, msg));
        }
    }

    /**
     * LOG_LEVEL_RELEASE (10), and any value not listed, map to ERROR.
     */
    private static int androidPriority(@Logger.Level int logLevel) {
        if (logLevel == HummerLog.LOG_LEVEL_VERBOSE) return android.util.Log.VERBOSE;
        if (logLevel == HummerLog.LOG_LEVEL_DEBUG) return android.util.Log.DEBUG;
        if (logLevel == HummerLog.LOG_LEVEL_INFO) return android.util.Log.INFO;
        if (logLevel == HummerLog.LOG_LEVEL_WARN) return android.util.Log.WARN;
        return android.util.Log.ERROR;
    }

    /**
     * For pid 1234, thread "main", tag "Net" and msg "up" the result is "(1234-main        )[Net]
     * up", the thread name left-justified in 12 columns; with a null tag the brackets are left out
     * and String.format ignores the trailing pid argument.
     */
    private static String stringFrom(String TAG, String msg) {
        String threadName = Thread.currentThread().getName();
        int pid = android.os.Process.myPid();
        return TAG == null
                ? String.format(Locale.US, "(%d-%-12s)%s", pid, threadName, msg, pid)
                : String.format(Locale.US, "(%d-%-12s)[%s] %s", pid, threadName, TAG, msg);
    }
    private static Logger logger = null;
}
