/*
 * Checks connectivity through the Android ConnectivityManager of the context AuthInfo holds, and
 * answers false if that context, the service or an active network is missing.
 */
package com.yy.platform.loginlite.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.platform.loginlite.AuthInfo;

/**
 * Whether the device has a connected network (the SDK's context from init).
 */
public class NetworkUtil {

    public static boolean isNetworkConnected() {
        Context context = AuthInfo.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is active but still connecting counts as not connected.
        return info != null && info.isConnected();
    }
}
