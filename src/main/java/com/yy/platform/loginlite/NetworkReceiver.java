package com.yy.platform.loginlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the current network type (ConnectivityManager.TYPE_*, -1 for none) up to date from the
 * connectivity broadcasts.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private final Context context;
    private volatile int netWorkType = -1;

    public NetworkReceiver(Context context) {
        this.context = context;
    }

    public int getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        netWorkType = info != null && info.isConnected() ? info.getType() : -1;
        return netWorkType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int type = getNetWorkType();
            LoginLog.i("network type " + type);
        }
    }
}
