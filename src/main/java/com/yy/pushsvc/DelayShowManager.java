/*
 * Redelivers push messages kept in the delay table of PushDBHelper. Building the manager adds
 * DelayIntercepter to the message dispatcher. init registers a network-change listener and a
 * screen-unlock listener and starts a PushDelayMsgWatcher. A background task runs on an unlock, or
 * on a network change that leaves Wi-Fi connected. It checks that the delay option is 1, reads one
 * stored message, deletes it, and only then broadcasts it to YYPushMsgReceiver. revertTime
 * initialises on demand before resetting the watcher.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.bridge.YYPushMsgReceiver;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.delaypush.DelayIntercepter;
import com.yy.pushsvc.delaypush.PushDelayMsgWatcher;
import com.yy.pushsvc.receiver.NetworkChangeReceiver;
import com.yy.pushsvc.receiver.ScreenChangeReceiver;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushDBHelper;

/**
 * 延迟展示消息管理类
 */
public class DelayShowManager {
    private static String TAG = "DelayShowManager";
    /**
     * volatile lets the double-checked getInstance publish a fully built instance.
     */
    private static volatile DelayShowManager instance;
    /**
     * Set inside synchronized init, so the listeners are registered and the watcher started only
     * once.
     */
    private boolean isInit = false;
    private PushDelayMsgWatcher watcher;

    /**
     * Each new instance adds the interceptor to the dispatcher again; getInstance builds only one.
     */
    public DelayShowManager() {
        YYPushMsgDispacher.getInstance().add(DelayIntercepter.getInstance());
    }

    public static DelayShowManager getInstance() {
        if (instance == null) {
            synchronized (DelayShowManager.class) {
                if (instance == null) {
                    instance = new DelayShowManager();
                }
            }
        }
        return instance;
    }

    public synchronized DelayShowManager init(final Context context) {
        if (!isInit) {
            isInit = true;
            // 网络是否切换监听
            NetworkChangeReceiver.getInstance().registerListener(new NetworkChangeReceiver.OnNetworkChangeListener() {
                @Override
                public void onNetworkChange() {
                    // The context from the first init call is reused for every later network
                    // event.
                    popPushDelayMsgFromDb(context);
                }
            });
            // 屏幕点亮解锁监听
            ScreenChangeReceiver.getInstance().registerListener(new ScreenChangeReceiver.OnScreenChangeListener() {
                // Only unlock triggers delivery; screen on and off events do nothing.
                @Override
                public void onScreenOff() {
                }
                @Override
                public void onScreenOn() {
                }
                @Override
                public void onUnlockScreen() {
                    PushThreadPool.getPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Delivery happens only when the delay option equals 1; any other
                            // value leaves the stored message in place.
                            if (AppInfo.instance().getOptConfig().optDelayPush != 1) {
                                return;
                            }
                            PushDBHelper.PushDelayMsg msg = PushDBHelper.getInstance(context).getPushDelayMsg();
                            if (msg == null) {
                                return;
                            }
                            // Deletion must succeed before broadcasting; if it fails, the message
                            // stays stored and nothing is shown.
                            if (!PushDBHelper.getInstance(context).delPushDelayMsgFromDB()) {
                                return;
                            }

                            PushLog.inst().log(TAG + ".screenStateChange popMsgToShow:" + msg);
                            Intent intentNotice = new Intent(context, YYPushMsgReceiver.class);
                            // The payload goes as bytes in the platform default charset, and the
                            // PushDelayMsgWatcher extra set to true marks the intent as coming
                            // from this delay path.
                            intentNotice.putExtra("payload", msg.payload.getBytes());
                            intentNotice.putExtra("MsgID", msg.msgid);
                            intentNotice.putExtra("PushID", msg.pushid);
                            intentNotice.putExtra("ChannelType", msg.channel);
                            intentNotice.putExtra("PushDelayMsgWatcher", true);
                            // Setting the package limits the broadcast to this app's own
                            // receivers.
                            intentNotice.setPackage(context.getApplicationContext().getPackageName());
                            context.sendBroadcast(intentNotice);
                        }
                    });
                }
            });
            // Created and started only on the first init; revertTime relies on it.
            watcher = new PushDelayMsgWatcher(context);
            watcher.onStart();
        }
        return this;
    }

    /**
     * 从db中获取延迟show消息，并显示 (网络变化后检测) 广播通知消息
     */
    private void popPushDelayMsgFromDb(final Context context) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushLog.inst().log(TAG + ".onReceive, network changed, check umengtoken.");
                    // Only a change that leaves an available Wi-Fi connection triggers delivery;
                    // other network types leave the message stored.
                    if (NetUtil.isNetworkAvailable(context)
                            && NetUtil.getNetWorkType(context) == ConnectivityManager.TYPE_WIFI) {
                        PushLog.inst().log(TAG + "- onReceive: isWifiActive");
                        if (AppInfo.instance().getOptConfig().optDelayPush != 1) {
                            return;
                        }
                        // Same read, delete, then broadcast order as the unlock listener.
                        PushDBHelper.PushDelayMsg msg = PushDBHelper.getInstance(context).getPushDelayMsg();
                        if (msg == null) {
                            return;
                        }
                        if (!PushDBHelper.getInstance(context).delPushDelayMsgFromDB()) {
                            return;
                        }

                        PushLog.inst().log(TAG + ".screenStateChange popMsgToShow:" + msg);
                        Intent intentNotice = new Intent(context, YYPushMsgReceiver.class);
                        intentNotice.putExtra("payload", msg.payload.getBytes());
                        intentNotice.putExtra("MsgID", msg.msgid);
                        intentNotice.putExtra("PushID", msg.pushid);
                        intentNotice.putExtra("ChannelType", msg.channel);
                        intentNotice.putExtra("PushDelayMsgWatcher", true);
                        intentNotice.setPackage(context.getApplicationContext().getPackageName());
                        context.sendBroadcast(intentNotice);
                    }
                } catch (Throwable e) {
                    // Errors in the task are logged and not rethrown.
                    PushLog.inst().log(TAG + ",onReceive,erro = " + e);
                }
            }
        });
    }

    public void revertTime(Context context) {
        // Runs init first when needed, so revertTime works without a prior init call.
        if (!isInit) {
            init(context);
        }
        if (watcher != null) {
            watcher.revertTime();
        }
    }
}
