// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk, not served): the service the push client hands messages
// to; apps override processMessage for the kinds they handle.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    public void processMessage(Context context, com.heytap.mcssdk.mode.AppMessage appMessage) {
    }

    public void processMessage(Context context, com.heytap.mcssdk.mode.SptDataMessage sptDataMessage) {
    }

    public void processMessage(Context context, com.heytap.mcssdk.mode.CommandMessage commandMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
