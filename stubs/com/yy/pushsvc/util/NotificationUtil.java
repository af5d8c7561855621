// Stand-in for the push SDK's notification helpers (com.yy.pushsvc.util, not served).
package com.yy.pushsvc.util;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {
    public static boolean isPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static int createNotificationId(long pushMsgId) {
        return (int) (pushMsgId ^ (pushMsgId >>> 32));
    }

    public static void cancleNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(notificationId);
        }
    }
}
