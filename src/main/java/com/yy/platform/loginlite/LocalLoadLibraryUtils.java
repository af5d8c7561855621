package com.yy.platform.loginlite;

import android.content.Context;

/**
 * Loads one of the SDK's native libraries from the app's library path; a library that is not
 * there is logged and left unloaded.
 */
public class LocalLoadLibraryUtils {

    public static void loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            LoginLog.i("loadLibrary " + name + " failed: " + e.getMessage());
        }
    }
}
