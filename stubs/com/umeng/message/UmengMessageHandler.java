// Stand-in for Umeng's message handler (not served). No Umeng message arrives in this build; a
// notification message handed to it is built by getNotification and posted.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && nm != null) {
            nm.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** -1: no icon of Umeng's own. */
    public int getSmallIconId(Context context, UMessage msg) {
        return -1;
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }

    public Bitmap getExpandImage(Context context, UMessage msg) {
        return null;
    }
}
