// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): no Meizu push service is on this device;
// registering keeps the app's id and key, and no push id comes back.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    private static boolean cacheRequest = true;
    private static String appId;
    private static String appKey;

    public static void enableCacheRequest(Context context, boolean enable) {
        cacheRequest = enable;
    }

    public static void register(Context context, String appId, String appKey) {
        PushManager.appId = appId;
        PushManager.appKey = appKey;
    }
}
