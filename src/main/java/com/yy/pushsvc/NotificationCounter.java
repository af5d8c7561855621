/*
 * Keeps a process-wide count of dismissed notifications in one shared instance, and logs each
 * dismissal with the running total.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.core.log.PushLog;

/** Counts the push notifications the user has dismissed. */
public class NotificationCounter {
    private static final NotificationCounter INSTANCE = new NotificationCounter();
    private int cancelled;

    public static NotificationCounter getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized so that concurrent dismissals can't lose increments of cancelled.
     */
    public synchronized void onCancelNotification(int notificationId) {
        cancelled++;
        PushLog.inst().log("NotificationCounter.onCancelNotification id=" + notificationId + ", cancelled=" + cancelled);
    }
}
