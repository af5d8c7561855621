// Stand-in for the push SDK's settings store (com.yy.pushsvc.util, not served): SharedPreferences.
package com.yy.pushsvc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSPHelper {
    private static final PushSPHelper INSTANCE = new PushSPHelper();
    private static final String NAME = "yypush_conf";

    public static PushSPHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setConfUrlDomain(Context context, String domain) {
        sp(context).edit().putString("url_domain", domain).apply();
    }

    public String getConfUrlDomain(Context context) {
        return sp(context).getString("url_domain", "");
    }

    public void setConfPushExtReport(Context context, int value) {
        sp(context).edit().putInt("push_ext_report", value).apply();
    }

    public boolean getConfPushExtReport(Context context) {
        return sp(context).getInt("push_ext_report", 0) == 1;
    }

    public void setConfPushEnv(Context context, int value) {
        sp(context).edit().putInt("push_env", value).apply();
    }
}
