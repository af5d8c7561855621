package com.yy.pushsvc.repush;

import android.content.Intent;

/** A received push message kept for showing again: when it came, its payload, ids and intent. */
public class RepushEntity {
    public long time;
    public String payload;
    public long pushId;
    public long msgId;
    public Intent intent;

    public RepushEntity(long time, String payload, long pushId, long msgId, Intent intent) {
        this.time = time;
        this.payload = payload;
        this.pushId = pushId;
        this.msgId = msgId;
        this.intent = intent;
    }
}
