// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): the push manager (getInstance() is its instance).
// No HeyTap push service is on this device, so a registration is answered on a worker thread with
// a failure code and no registration id.
package com.heytap.mcssdk;

import android.content.Context;

public class PushManager {
    public static final int CODE_SERVICE_UNAVAILABLE = -2;

    private static final PushManager INSTANCE = new PushManager();

    private String appKey;
    private String appSecret;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, final com.heytap.mcssdk.callback.PushAdapter callback) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        if (callback != null) {
            new Thread(() -> callback.onRegister(CODE_SERVICE_UNAVAILABLE, "push service unavailable"), "heytap-register").start();
        }
    }
}
