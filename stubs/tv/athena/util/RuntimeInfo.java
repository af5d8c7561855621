// Stand-in for the Athena runtime info (not served): the Application context, process facts, debug flags and top activity.
package tv.athena.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Filled by tv.athena.platform.BaseApplication: init sets the context fields (all names callers
 * read hold the same Application), the package, app and process names and the debug flags; the
 * activity tracker keeps the top (last resumed, not yet destroyed) activity and the foreground state.
 */
public final class RuntimeInfo {
    private RuntimeInfo() {}

    public static Application application;
    public static Context appContext;
    public static Context sAppContext;
    public static Context context;
    public static Context sContext;

    public static String packageName = "";
    public static String appName = "";
    public static String processName = "";

    public static boolean isDebuggable;
    public static boolean isDebug;
    public static boolean debug;
    public static boolean isExperience;
    public static boolean isPrivacyHookEnabled;
    public static boolean sFlag;

    public static boolean isForeground;
    public static Activity topActivity;
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static int started;

    public static void init(Application app) {
        application = app;
        Context c = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        appContext = c;
        sAppContext = c;
        context = c;
        sContext = c;
        packageName = app.getPackageName();
        ApplicationInfo info = app.getApplicationInfo();
        if (info != null) {
            CharSequence label = app.getPackageManager().getApplicationLabel(info);
            appName = label == null ? "" : label.toString();
            boolean d = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            setDebuggable(d);
        }
        processName = Application.getProcessName();
    }

    public static void setDebuggable(boolean value) {
        isDebuggable = value;
        isDebug = value;
        debug = value;
    }

    public static Context getAppContext() { return appContext; }
    public static Context appContext() { return appContext; }
    public static Context getContext() { return appContext; }
    public static Context App() { return appContext; }
    public static Context await() { return appContext; }
    public static Application application() { return application; }

    public static Activity getTopActivity() { return top.get(); }
    public static Activity topActivity() { return top.get(); }
    public static Activity getCurrentActivity() { return top.get(); }
    public static Activity currentActivity() { return top.get(); }

    public static final Application.ActivityLifecycleCallbacks activityTracker =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { setTop(activity); }
                @Override public void onActivityStarted(Activity activity) { started++; isForeground = started > 0; }
                @Override public void onActivityResumed(Activity activity) { setTop(activity); }
                @Override public void onActivityPaused(Activity activity) {}
                @Override public void onActivityStopped(Activity activity) { started--; isForeground = started > 0; }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
                @Override public void onActivityDestroyed(Activity activity) {
                    if (top.get() == activity) setTop(null);
                }
            };

    private static void setTop(Activity activity) {
        top = new WeakReference<>(activity);
        topActivity = activity;
    }
}
