/*
 * Sends SDK log lines to a native logging layer through HummerNative, dropping any below one
 * process-wide level held in sLogLevel. The lazily created singleton is a Log.Logger: log() maps
 * each level constant to a number for the static putLog, which fills default names, builds the
 * text and calls HummerNative.logText. A registered callback receives lines through logCallback,
 * under the same lock that setLogCallback uses.
 */
package com.syroren.im._internals.log;

import com.syroren.im.HMR;
import com.syroren.im._internals.bridge.helper.HummerNative;

public class HummerLog implements Log.Logger {
    @Override
    public void log(@Level int level, String message) {
        // Each level is passed on with uid 0, no function name and line number 0, so the class
        // name defaults to TAG; a level outside the six constants matches no case and the message
        // is dropped.
        switch (level) {
            case LOG_LEVEL_VERBOSE:
                putLog(0, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
            case LOG_LEVEL_DEBUG:
                putLog(1, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
            case LOG_LEVEL_INFO:
                putLog(2, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
            case LOG_LEVEL_WARN:
                putLog(3, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
            case LOG_LEVEL_ERROR:
                putLog(4, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
            case LOG_LEVEL_RELEASE:
                putLog(10, 0, module.getBytes(),
                        null, null, 0, message.getBytes());
                break;
        }
    }

    private static final String TAG = "HummerLog";
    private static volatile HummerLog instance = null;
    public static final int LOG_LEVEL_VERBOSE = 0;
    public static final int LOG_LEVEL_DEBUG   = 1;
    public static final int LOG_LEVEL_INFO    = 2;
    public static final int LOG_LEVEL_WARN    = 3;
    public static final int LOG_LEVEL_ERROR   = 4;
    public static final int LOG_LEVEL_RELEASE = 10;

    private static final Object SYNC_LOCK = new Object();
    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it stops two racing threads from each creating an instance.
     */
    public static HummerLog instance() {
        if (instance == null) {
            synchronized (SYNC_LOCK) {
                if (instance == null) {
                    instance = new HummerLog("Hummer");
                }
            }
        }
        return instance;
    }

    private final String module;
    private HummerLog(String module) {
        this.module = module;
    }

    /**
     * sLogLevel is the value putLog and Log.write filter on, so the Java filter and the native
     * level change together here.
     */
    public void setLogLevel(int level) {
        sLogLevel = level;
        HummerNative.setLogLevel(level);
    }

    public int getLogLevel() {
        return sLogLevel;
    }

    public void enableConsoleLogger(boolean bEnable) {
        Log.d(TAG, "enableConsoleLogger, bEnable " + bEnable);
        // The native call takes a disable flag, so the argument is inverted: true here turns the
        // console on.
        HummerNative.disableLogConsole(!bEnable);
    }

    public long setLogFilePath(String filePath) {
        return HummerNative.setLogFilePath(filePath);
    }

    private static int sLogLevel = LOG_LEVEL_VERBOSE;

    /**
     * Lines below sLogLevel and lines with no content are dropped before any native call; with the
     * default VERBOSE level nothing is filtered by level. For example, aFunc "f", lineNo 12 and
     * content "x" give the text "[f]12x".
     */
    public static void putLog(int level, int uid, byte[] aModuleName, byte[] aClass,
                              byte[] aFunc, int lineNo, byte[] aContent) {
        if (level < sLogLevel)
            return;
        if (aContent == null || aContent.length <= 0)
            return;
        if (aModuleName == null)
            aModuleName = "Hummer".getBytes();
        if (aClass == null)
            aClass = TAG.getBytes();

        StringBuilder logBuilder = new StringBuilder();
        if (aFunc != null && aFunc.length > 0) {
            logBuilder.append("[");
            logBuilder.append(new String(aFunc));
            logBuilder.append("]");
        }
        logBuilder.append(lineNo).append(new String(aContent));

        HummerNative.logText(level, uid,
                new String(aModuleName),
                new String(aClass),
                logBuilder.toString());
    }

    public void uploadLog(String userCustomId) {
        HummerNative.uploadLog(userCustomId);
    }

    private static final Object SYNC_LOG_CALLBACK = new Object();
    private static HMR.HMRLogCallback mLogCallback = null;
    /**
     * Storing the callback and telling the native side whether to deliver lines happen under one
     * lock, so a concurrent logCallback sees either the old callback or the new one.
     */
    public void setLogCallback(HMR.HMRLogCallback logCallback) {
        synchronized (SYNC_LOG_CALLBACK) {
            mLogCallback = logCallback;
            if (logCallback != null) {
                HummerNative.setLogCallback(true);
            } else {
                HummerNative.setLogCallback(false);
            }
        }
    }

    public void logCallback(final int level, final String log) {
        // The callback runs while the lock is held, so setLogCallback from another thread waits
        // until it returns; with no callback stored the line is dropped.
        synchronized (SYNC_LOG_CALLBACK) {
            if (mLogCallback != null) {
                mLogCallback.onHmrLogWithLevel(HMR.HMRLogLevel.toLevel(level), log);
            }
        }
    }

}
