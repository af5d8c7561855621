// Stand-in for the TransVod SDK's log (not served): writes to android.util.Log.
package com.yy.transvod.player.log;

import android.util.Log;

public final class TLog {
    private static final String TAG = "TransVod";

    private TLog() {
    }

    private static String prefix(Object owner) {
        if (owner == null) {
            return "";
        }
        if (owner instanceof String) {
            return "[" + owner + "] ";
        }
        return "[" + owner.getClass().getSimpleName() + "] ";
    }

    public static void debug(Object owner, String msg) {
        Log.d(TAG, prefix(owner) + msg);
    }

    public static void info(Object owner, String msg) {
        Log.i(TAG, prefix(owner) + msg);
    }

    public static void error(Object owner, String msg) {
        Log.e(TAG, prefix(owner) + msg);
    }
}
