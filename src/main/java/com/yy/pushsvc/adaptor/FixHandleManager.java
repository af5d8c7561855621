/*
 * Builds one shared manager from the first context it is given and ignores any later one. The
 * manager holds a list of fix handlers, which fixed() runs in order, each with a null argument. A
 * handler that throws is logged, and the rest still run.
 */
package com.yy.pushsvc.adaptor;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;

import java.util.ArrayList;
import java.util.List;

/** Applies the SDK's fixes (the notification channel) once the app's context is known. */
public class FixHandleManager {
    private static volatile FixHandleManager instance;
    private final List<IFixHandler> handlers = new ArrayList<>();

    private FixHandleManager(Context context) {
        handlers.add(new FixCreateNotificationIdHandler(context.getApplicationContext()));
    }

    public static FixHandleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FixHandleManager.class) {
                // The second null check under the lock stops two racing threads from each building
                // an instance; the volatile field lets other threads see the finished object.
                if (instance == null) {
                    instance = new FixHandleManager(context);
                }
            }
        }
        return instance;
    }

    public void fixed() {
        for (IFixHandler handler : handlers) {
            try {
                handler.fixed(null);
            } catch (Throwable t) {
                PushLog.inst().log("FixHandleManager.fixed," + handler.getClass().getSimpleName() + "," + t);
            }
        }
    }
}
