// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): the device id (hdid).
package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;

public class DeviceProxy {
    public static String getHdid(Context context) {
        return HiidoSDK.instance().getHdid(context);
    }
}
