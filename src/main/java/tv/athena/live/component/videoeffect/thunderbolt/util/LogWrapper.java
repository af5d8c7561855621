/*
 * Static pass-through to ALog: each method hands its tag, message and optional throwable unchanged
 * to the ALog method of the same level. The private constructor stops instantiation.
 */
package tv.athena.live.component.videoeffect.thunderbolt.util;

import tv.athena.live.utils.ALog;

/**
 * Logging of the video-effect module, through the live SDK's log.
 */
public final class LogWrapper {

    private LogWrapper() {
    }

    public static void i(String tag, String msg) {
        ALog.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        ALog.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        ALog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        ALog.e(tag, msg, t);
    }
}
