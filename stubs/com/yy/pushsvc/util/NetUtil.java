// Stand-in for the push SDK's network helpers (com.yy.pushsvc.util, not served).
package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {
    private static NetworkInfo active(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** The ConnectivityManager type of the connected network, -1 when there is none. */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
