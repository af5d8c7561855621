package com.yy.pushsvc.services.keeplive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the push process alive on old Android versions: a started, sticky service. */
public class ForegroundLiveService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
