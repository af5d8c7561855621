// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): records every report to the log
// (tag HiidoSDK) instead of sending it; the device id (hdid) is made once and kept in preferences.
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.hiidostatis.defs.listener.ActListener;
import com.yy.hiidostatis.defs.obj.Property;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class HiidoSDK {
    static final String TAG = "HiidoSDK";

    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static class Options {
        public int behaviorSendThreshold = 10;
        public String testServer;
        public boolean isOpenCrashMonitor = true;
        public String hiidoConfig;
    }

    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }

    private Options options = new Options();
    private final StatisAPI api = new StatisAPI();
    private final List<ActListener> actListeners = new CopyOnWriteArrayList<>();
    private OnStatisListener statisListener;
    private boolean userAgreed;
    private String hdid;

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void appStartLaunchWithAppKey(Context context, StatisOption option, OnStatisListener listener) {
        statisListener = listener;
        api.init(context, option);
        api.reportDo(currentUid());
    }

    private long currentUid() {
        OnStatisListener listener = statisListener;
        return listener == null ? 0L : listener.getCurrentUid();
    }

    public void addActAdditionListener(ActListener listener) {
        if (listener != null) {
            actListeners.add(listener);
        }
    }

    /** Logs each activity resume and pause. */
    public void registerActivityLifecycleMonitor(Context context) {
        if (!(context.getApplicationContext() instanceof Application)) {
            return;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Log.i(TAG, "page resume " + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.i(TAG, "page pause " + activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void appRun() {
        Log.i(TAG, "appRun");
    }

    public void setUserAgreed(boolean agreed) {
        userAgreed = agreed;
        Log.i(TAG, "setUserAgreed " + agreed);
    }

    public void reportTimesEvent(long uid, String eventId, String label) {
        api.reportTimesEvent(uid, eventId, label, null);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        api.reportTimesEvent(uid, eventId, label, property);
    }

    /** Adds the fields an ActAdditionListener gives for this act before recording. */
    public void reportStatisticContent(String act, StatisContent content) {
        for (ActListener listener : actListeners) {
            if (listener instanceof ActAdditionListener && act.equals(((ActAdditionListener) listener).getAct())) {
                StatisContent addition = ((ActAdditionListener) listener).getContent();
                if (addition != null) {
                    Log.i(TAG, "act " + act + " addition: " + addition);
                }
            }
        }
        api.reportStatisticContent(act, content, true, false);
    }

    public void reportStatisticContentTemporary(String act, StatisContent content) {
        api.reportStatisticContent(act, content, false, true);
    }

    public void reportCount(int sCode, String uri, String countName, long count) {
        reportCount(sCode, uri, countName, count, 1);
    }

    public void reportCount(int sCode, String uri, String countName, long count, int times) {
        Log.i(TAG, "count scode=" + sCode + " uri=" + uri + " name=" + countName + " count=" + count + " times=" + times);
    }

    public void reportReturnCode(int sCode, String uri, long timeConsumption, String code) {
        Log.i(TAG, "returnCode scode=" + sCode + " uri=" + uri + " time=" + timeConsumption + " code=" + code);
    }

    public void reportPushToken(String token) {
        Log.i(TAG, "pushToken " + token);
    }

    public void reportLogin(long uid) {
        Log.i(TAG, "login uid=" + uid);
    }

    public StatisAPI createNewStatisApi() {
        return new StatisAPI();
    }

    /** This device's id, made once and kept in the app's preferences. */
    public synchronized String getHdid(Context context) {
        if (hdid == null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("hiido_statis", Context.MODE_PRIVATE);
            String saved = prefs.getString("hdid", null);
            if (saved == null) {
                saved = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("hdid", saved).apply();
            }
            hdid = saved;
        }
        return hdid;
    }

    public void getHdid(Context context, HdidReceiver receiver) {
        receiver.onHdidReceived(getHdid(context));
    }

    /** Apps cannot read the MAC address on Android 6 and later; the platform answers this one. */
    public String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
