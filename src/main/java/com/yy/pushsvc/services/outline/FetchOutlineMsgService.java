/*
 * Runs a bound Android service that repeatedly fetches a messages string from the network on a
 * background loop and hands it to a client-supplied IPushUnreadCallback. The first bind starts the
 * loop: the first OutlineTask runs after five seconds, and each task posts the next one from its
 * network callback. On success the next delay comes from the server; on failure it follows a
 * doubling backoff. The delay sits in a static field shared by every task, and destroying the
 * service stops the loop, so later reschedules are dropped.
 */
package com.yy.pushsvc.services.outline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.outline.aidl.IPushSvcInterface;
import com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushSPHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FetchOutlineMsgService extends Service {
    private static final String TAG = "FetchOutlineMsgService";
    /**
     * Bounds, in seconds, for the reschedule delay: 15 s up to 5 min (300 s).
     */
    static final int MIN_TIME = 15;
    static final int MAX_TIME = 5 * 60;
    /**
     * Milliseconds before the first poll after the service is first bound.
     */
    static final long FIRST_EXEC_DELAY_TIME = 5000L;
    boolean isTestEvn = false;
    boolean isStart = false;
    int appid;
    /**
     * Set by the bound client through setDispacthUnreadMsg; while it is null, responses are not
     * delivered and isFrontGround is sent as 0.
     */
    private IPushUnreadCallback fetchCallback;

    /**
     * Binder returned from onBind; its only method stores or replaces the client callback.
     */
    IPushSvcInterface.Stub iPushSvcInterface = new IPushSvcInterface.Stub() {
        @Override
        public void setDispacthUnreadMsg(IPushUnreadCallback callback) throws RemoteException {
            fetchCallback = callback;
        }
    };

    /**
     * Created with the service, so its handler thread is running before any bind; every poll runs
     * on that thread.
     */
    final LoopRunner loopRunner = new LoopRunner();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the domain read from PushSPHelper in the static AppInfo.httpsDNS before the loop
        // is started.
        AppInfo.httpsDNS = PushSPHelper.getInstance().getConfUrlDomain(this);
        PushLog.inst().log(TAG, "onCreate()");

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind goes through startCommand, but only the first one starts the loop.
        startCommand(intent);
        return iPushSvcInterface;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the runner's handler so reschedules from requests still in flight are ignored,
        // then quits its thread.
        loopRunner.onStop();
        PushLog.inst().log(TAG, "onDestroy()");
    }

    /**
     * A null intent keeps the previous isTestEvn and appid, which are false and 0 on a fresh
     * instance.
     */
    private void startCommand(Intent intent) {
        if (null != intent) {
            isTestEvn = intent.getBooleanExtra("isTestEvn", false);
            appid = AppRuntimeUtil.getAppKey(this);
        }
        PushLog.inst().log(TAG, "isTestEvn=" + isTestEvn + "，appid=" + appid);

        // isStart keeps repeated binds from initialising CronetUtils again or queueing a second
        // chain of polls.
        if (!isStart) {
            CronetUtils.getsInstance(isTestEvn).init(getBaseContext());


            loopRunner.postDelay(new OutlineTask(), FIRST_EXEC_DELAY_TIME);
            isStart = true;
        }

    }

    /**
     * Seconds until the next poll. It is static, so it outlives a single service instance, and it
     * is also sent to the server as lastDelaySec.
     */
    static long lastDelaySec = MIN_TIME;

    class OutlineTask implements Runnable {

        @Override
        public void run() {
            try {
                // The next poll is posted only from the network callbacks below; if this block
                // throws before the request is handed off, the catch only logs.
                String reqParams = requestParams(lastDelaySec);
                PushLog.inst().log(TAG, "runnerBody reqParams: " + reqParams);
                final long beginTime = SystemClock.uptimeMillis();
                CronetUtils.getsInstance(isTestEvn).getOutlineMsgFromNet(reqParams, new Callback() {
                    @Override
                    public void onSuccess(int code, String rspText) {
                        try {
                            ApmReportTools.reportOutLine(SystemClock.uptimeMillis() - beginTime, code + "");

                            PushLog.inst().log(TAG, "runnerBody parseJson: " + rspText);
                            JSONObject jsonObject = new JSONObject(rspText).optJSONObject("data");
                            // A missing data object makes this line throw. The catch then logs,
                            // and the finally still reschedules using the previous delay.
                            lastDelaySec = jsonObject.optLong("delaySec", MIN_TIME);
                            String msgs = jsonObject.optString("msgs", "");
                            // The string is delivered only while the client's binder is alive; a
                            // dead client just misses this batch.
                            if (null != fetchCallback) {
                                if (fetchCallback.asBinder().isBinderAlive()) {
                                    fetchCallback.callback(msgs);
                                }
                            }
                        } catch (Throwable throwable) {
                            PushLog.inst().log(TAG, "runnerBody parseJson failed!!" + rspText);
                        } finally {
                            // A server value of -1 bypasses the clamp. Any other value is limited
                            // to 15..300, e.g. 10 → 15, 60 → 60, 400 → 300.
                            if (lastDelaySec != -1) {
                                lastDelaySec = (lastDelaySec <= MIN_TIME ? MIN_TIME : (lastDelaySec < MAX_TIME ? lastDelaySec : MAX_TIME));
                            }
                            loopRunner.postDelay(new OutlineTask(), lastDelaySec * 1000L);  //延迟多久重新调度
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        ApmReportTools.reportOutLine(SystemClock.uptimeMillis() - beginTime, code + "");
                        PushLog.inst().log(TAG + "runnerBody request failed!! code=" + code + ",msg=" + error);
                        // Backoff doubles from at least 15 s and is capped at 300: 15 → 30 → 60 →
                        // 120 → 240 → 300. A stored -1 restarts at 30.
                        lastDelaySec = Math.min(Math.max(lastDelaySec, MIN_TIME) << 1, MAX_TIME);
                        loopRunner.postDelay(new OutlineTask(), lastDelaySec * 1000L);//延迟多久重新调度
                    }
                });

            } catch (Throwable e) {
                PushLog.inst().log(TAG, "runnerBody " + Log.getStackTraceString(e));
            }
        }

        /**
         * Builds URL-encoded key=value pairs joined by '&', in whatever key order the HashMap
         * yields. If any step throws, the pairs appended so far are returned, possibly an empty
         * string.
         */
        private String requestParams(final long lastDelaySec) {
            StringBuilder sb = new StringBuilder();
            try {
                // A synchronous binder call into the client asking whether its activity is in
                // front.
                final boolean isFrontGround = null != fetchCallback ? fetchCallback.isActivityFrontGround() : false;
                Map<String, String> map = new HashMap<String, String>() {
                    {
                        put("deviceId", DeviceProxy.getHdid(getBaseContext()));
                        put("appid", appid + "");
                        // Wall-clock time in milliseconds.
                        put("lastPullSec", System.currentTimeMillis() + "");
                        put("lastDelaySec", lastDelaySec + "");
                        put("isFrontGround", (isFrontGround ? 1 : 0) + "");
                        put("ver", "4.0.91-duowan");
                        put("extJson", "");
                        put("uid", "" + TokenStore.getInstance().getBindAccount()); //绑定的账户ID
                    }
                };

                Iterator<String> iterator = map.keySet().iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (i > 0) {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
                    i++;
                }
            } catch (Throwable e) {
                PushLog.inst().log(TAG, "requestParams failed!" + Log.getStackTraceString(e));
            }
            return sb.toString();
        }
    }
}
