/*
 * Tracks the device's active network type and counts how often it changes. Each broadcast re-reads
 * ConnectivityManager. getNetworkType reads lazily only while the -100 sentinel is still set, so
 * after the first read only onReceive refreshes the value. A failed lookup or any state other than
 * connected sets both stored fields to -1.
 */
package com.platform.riskcontrol.sdk.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态监听
 */
public class NetworkReceiver extends BroadcastReceiver {
    /**
     * -100 means never read, and -1 means not connected or the lookup failed. Any other value is a
     * ConnectivityManager type, such as 1 for Wi-Fi or 0 for mobile.
     */
    private int networkType = -100;
    private long lastChangeTime = 0;
    private int changeCount = 0;
    private int stateOrdinal = -100;
    private Context context = null;



    public NetworkReceiver(Context context){
        this.context = context;
    }

    public int getNetworkType() {
        // A first result of -1 is not retried here, because only -100 triggers a refresh.
        if(networkType == -100) {
            refreshNetworkType(this.context);
        }
        return networkType;
    }

    private void refreshNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if(connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.getState() != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    this.stateOrdinal = state.ordinal();
                    if(state == NetworkInfo.State.CONNECTED) {
                        // When the type is unchanged the method returns early, but stateOrdinal
                        // above has already been updated.
                        if(this.networkType == networkInfo.getType()) {
                            return;
                        }

                        if(networkInfo.getType() == 1) {
                            this.networkType = 1;
                            return;
                        }

                        if(networkInfo.getType() == 0) {
                            this.networkType = 0;
                            return;
                        }

                        this.networkType = networkInfo.getType();
                        return;
                    }
                }
            }
        } catch (Throwable ignored) { ;
        }

        // 未连接或获取失败
        this.stateOrdinal = -1;
        // This point is reached for a null manager, a null or non-connected network, or any thrown
        // error, because every connected path returns first.
        this.networkType = -1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Example: a first broadcast with Wi-Fi connected turns -100 into 1, so changeCount
        // becomes 1 even though no type was known before.
        int tempType = this.networkType;
        this.refreshNetworkType(context);
        if(tempType != this.networkType) {
            ++this.changeCount;
            // Records the change time in whole seconds since the epoch.
            this.lastChangeTime = System.currentTimeMillis() / 1000L;
        }

    }
}
