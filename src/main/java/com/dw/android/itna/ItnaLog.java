/*
 * Debug logger under tag ANTI that prints "<null>" for null. No code in this class sets enabled,
 * so it stays false.
 */
package com.dw.android.itna;

import android.util.Log;

public final class ItnaLog {

    private ItnaLog() {}

    private static boolean enabled;

    public static void debug(Object message){
        if (!enabled) {
            return;
        }
        Log.d("ANTI", (message != null ? message : "<null>").toString());
    }

}
