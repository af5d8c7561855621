// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the revenue configs
// by app id; each gives the app context it runs in.
package com.yy.mobile.framework.revenuesdk;

import android.content.Context;

import tv.athena.util.RuntimeInfo;

public class RevenueConfigCenter {
    public static Config getConfig(int appId) {
        return new Config(appId);
    }

    /** The config of one app id. */
    public static class Config {
        public final int appId;

        Config(int appId) {
            this.appId = appId;
        }

        public Context getContext() {
            return RuntimeInfo.getAppContext();
        }
    }
}
