// Stand-in for the push SDK's foreground tracker (com.yy.pushsvc.util, not served): counts started
// activities through ActivityLifecycleCallbacks.
package com.yy.pushsvc.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AppStateTracker {
    private static volatile int started;
    private static boolean registered;

    public static synchronized void appStateTracker(Context context) {
        if (registered || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle b) { }
                    @Override public void onActivityStarted(Activity a) { started++; }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { if (started > 0) started--; }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) { }
                });
    }

    public static boolean isAppOnBackground() {
        return started == 0;
    }
}
