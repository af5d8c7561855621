/*
 * Java entry point to a native library. A static initializer tries System.loadLibrary, and runItna
 * retries with ReLinker before use if that failed; loadStatus records 0 for a static load, 1 for a
 * static failure, 2 for a ReLinker load and 3 for a ReLinker failure. runItna then runs
 * ItnaBootstrap.init and passes the bytes, source, configured appId and channel, a fixed version
 * string and the flag to the native JavaItnaExec. Runs are synchronized on the class; appId and
 * channel default to empty strings until set.
 */
package com.dw.android.itna;

import android.content.Context;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;

import java.security.interfaces.RSAPublicKey;

public class DwItna {

    private static boolean loaded = false;

    private static int loadStatus = 0;

    static {
        try {
            System.loadLibrary("androiditna");
            loaded = true;
            loadStatus = 0;
        } catch (Throwable e) {
            loaded = false;
            loadStatus = 1;
            Log.e("ipl", "load itna fail, " + e);
        }
    }

    private static String appId = "";
    private static String channel = "";
    private static RSAPublicKey publicKey;

    @YYDTCProtect
    public static synchronized byte[] runItna(Context context, byte[] bytes, String source, int flag) {
        if (!ensureLoaded(context)) {
            // An unloadable library yields an empty array, not null.
            return new byte[]{};
        }
        // This runs on every call; sensor registration inside it happens only once.
        ItnaBootstrap.init(context);
        return JavaItnaExec(context, bytes, source, appId, channel, "1.7.7.0", flag);
    }

    @YYDTCProtect
    public static synchronized byte[] runItnaDefault(Context context, byte[] bytes) {
        return runItna(context, bytes, "sdk", 0);
    }


    @YYDTCProtect
    private static boolean ensureLoaded(Context context) {
        if (loaded) {
            return true;
        }
        try {
            ReLinker.loadLibrary(context, "androiditna");
            loaded = true;
            loadStatus = 2;
            return true;
        } catch (Throwable e) {
            loaded = false;
            loadStatus = 3;
            return false;
        }
    }

    @YYDTCProtect
    public static void setAppId(String appId) {
        DwItna.appId = appId;
    }

    @YYDTCProtect
    public static void setChannel(String channel) {
        DwItna.channel = channel;
    }

    private static native byte[] JavaItnaExec(Context ctx, byte[] bytes, String source, String appId, String channel, String version, int flag);

    public static native String x2();

    public static native String x4();

    public static native int x3(String oaid);

    public static native int x1(int s, double[] data);

}
