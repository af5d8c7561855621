// Stand-in for the Xiaomi push SDK (not served): no MIUI push service is on this device; registering keeps the app's id and key, and no registration id comes back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;
    private static String appKey;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }
}
