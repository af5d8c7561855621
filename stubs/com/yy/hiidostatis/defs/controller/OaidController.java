// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): the OAID comes from a vendor security
// service that is not here, so initialisation fails and the id is empty.
package com.yy.hiidostatis.defs.controller;

import android.content.Context;

public enum OaidController {
    INSTANCE;

    public interface OaidInitListener {
        void initFinish(boolean success, String bId, String error);
    }

    public void initOaidAsyn(Context context, OaidInitListener listener) {
        if (listener != null) {
            listener.initFinish(false, "", "no OAID provider on this device");
        }
    }

    public String oaid() {
        return "";
    }
}
