/*
 * Sends log lines to one handler held in a static field and reached through the lazily created
 * singleton from inst; until init sets a handler, each call only writes a fixed notice to the
 * Android debug log and drops the message.
 */
package com.yy.pushsvc.core.log;

import android.util.Log;

public class PushLog {
    private static ILogHandler logHandler;

    private PushLog() {
    }

    private static class Holder {
        static PushLog log = new PushLog();
    }

    public static PushLog inst() {
        return Holder.log;
    }


    public void log(String msg) {
        if (logHandler == null) {
            Log.d("PushLog", "logDispatch logHandler is Null");
            return;
        }
        logHandler.i("[" + android.os.Process.myPid() + ":"
                + android.os.Process.myTid() + "]" + msg);
    }

    public void log(String tag, String msg) {
        if (logHandler == null) {
            Log.d("PushLog", "logDispatch logHandler is Null");
            return;
        }
        logHandler.i(String.format("[%s] %s", tag, msg));
    }

    /**
     * A null handler is ignored, so a handler set earlier stays in place.
     */
    public void init(ILogHandler handler) {
        if (handler != null) {
            logHandler = handler;
        }
    }

}
