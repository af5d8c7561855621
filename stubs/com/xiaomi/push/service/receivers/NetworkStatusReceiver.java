// Stand-in for the Xiaomi push SDK (not served): no MIUI push service is on this device; the receiver that tells that service of connectivity changes has no one to tell.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
