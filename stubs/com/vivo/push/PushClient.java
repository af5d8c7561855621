// Stand-in for the vivo push SDK (com.vivo.push, not served): no vivo push service is on this device, so
// push is not supported, turning it on fails (state 101, not supported) and there is no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
