/*
 * Coordinates push start-up: init records the context, marks itself initialised, starts the queue,
 * screen and network components, and then queues work on the push thread pool. That background
 * work chooses a path by process: in the push-service process only one named channel is
 * registered, in the main process stores and reporters are set up and every supported channel in
 * the shared registers map is registered, and other processes stop. After start-up, network
 * changes trigger checkChannel, which re-registers channels that still lack a stored token.
 * Channels reach the map through addChannel and take part in the first registration only if added
 * before the background task reaches it.
 */
package com.yy.pushsvc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.adaptor.FixHandleManager;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.manager.ReportTokenRequestManager;
import com.yy.pushsvc.manager.ThreadQueueManager;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.receiver.NetworkChangeReceiver;
import com.yy.pushsvc.receiver.ScreenChangeReceiver;
import com.yy.pushsvc.register.IRegister;
import com.yy.pushsvc.services.keeplive.ForegroundLiveService;
import com.yy.pushsvc.services.keeplive.KeepLiveJobService;
import com.yy.pushsvc.services.outline.FetchOutlineMsgLocalService;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.services.report.YYPushReportStatisticsHttp;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushSPHelper;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TimeUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class YYPushManager {
    private static final String TAG = "YYPushManager";

    /**
     * Channel name to register object; written by addChannel on the caller's thread and read by
     * registerChannel and checkChannel on pool threads.
     */
    public Map<String, IRegister> registers = new HashMap<>();
    public IAcquireAppState acquireAppState;


    /**
     * Sets the context at most once: a null argument is ignored, and once a context is held later
     * calls do nothing, so the first non-null context wins; init below can still replace it.
     */
    public void intiContext(Context mContext) {
        if(mContext == null || context != null) {
            return;
        }
        this.context = mContext;
    }

    private Context context;

    /**
     * Static and volatile so all threads see the flag; it is set before the start-up work is
     * queued, so a second init returns early even while the first is still running.
     */
    private static volatile boolean mInit = false;

    public static YYPushManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static YYPushManager instance = new YYPushManager();
    }

    /**
     * Minute passed with each scheduled hour to TimeUtil.calculateSchedulerDelay when the
     * keep-alive jobs are built.
     */
    private static int schedulerMinute = 20;

    /**
     * Passed to addPeriodicSync, which takes seconds: 15 * 60 = 900 seconds, that is 15 minutes.
     * Being public and static, it must be changed before startAccountSync runs to take effect.
     */
    public static int syncPeriod = 15 * 60;

    public Context getContext() {
        return context;
    }


    /**
     * The parameter shadows the field, so the field is read as this.context from here on; a null
     * argument keeps any context stored earlier through intiContext.
     */
    public void init(final Context context, final IYYPushTokenCallback pushTokenCallBack, final String XiaomiAppid, final String XiaomiKey, final IPushCallback pushCallback) {

        if (mInit) {
            PushLog.inst().log("YYPush.init already mInit=" + mInit);
            return;
        }
        if(context != null) {
            this.context = context;
        }

        // Reported on the calling thread as "1" or "0", before any background work is queued.
        ApmReportTools.reportPermission(0L, NotificationUtil.isPermission(this.context) ? "1" : "0");

        // 配置化域名
        PushSPHelper.getInstance().setConfUrlDomain(this.context, AppInfo.httpsDNS);
        // Set after the domain is stored but before components start, so if a later step throws, a
        // new init call will still return early.
        mInit = true;
        //重试token同步到应用服线程（队列）单独启动出来
        ReportTokenRequestManager.getInstance().init();
        ThreadQueueManager.getInstance().init();
        ScreenChangeReceiver.getInstance().init(this.context);
        NetworkChangeReceiver.getInstance().init(this.context);
        // Option flags are copied into preferences as 1 or 0 and the key arguments stored off the
        // caller's thread; the start-up info log and the fix handling run only in the main
        // process.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                //扩展环境上报
                PushSPHelper.getInstance().setConfPushExtReport(YYPushManager.this.context, AppInfo.instance().getOptConfig().optEnableExtReport ? 1 : 0);
                //测试开关
                PushSPHelper.getInstance().setConfPushEnv(YYPushManager.this.context, AppInfo.instance().getOptConfig().optTestModle ? 1 : 0);

                //小米参数设置
                AppRuntimeUtil.setXiaoInfo(XiaomiAppid, XiaomiKey);

                // 后续业务需要，尽量早的获取application参数
                AppRuntimeUtil.getMetaDataParmas(YYPushManager.this.context);

                if (AppRuntimeUtil.isMainProcess(YYPushManager.this.context)) {
                    StringBuffer strLog = new StringBuffer();
                    strLog.append("\n");
                    strLog.append("\n").append(">>>>>>>>>>>>>>>> YYPush.init <<<<<<<<<<<<<<<<<<<");
                    strLog.append("\n").append("- pushVer: 4.0.91-duowan");
                    strLog.append("\n").append("- hdid: " + DeviceProxy.getHdid(YYPushManager.this.context));
                    strLog.append("\n").append("- pushAppid: " + AppRuntimeUtil.getAppKey(YYPushManager.this.context));
                    strLog.append("\n").append("- romInfo: " + RomUtils.getRomInfo());
                    strLog.append("\n").append("- manufactor: " + Build.MANUFACTURER);
                    strLog.append("\n").append("- efoxid: " + AppRuntimeUtil.getPushEfoxAppId(YYPushManager.this.context));
                    strLog.append("\n").append("- customSet: " + AppInfo.instance().getOptConfig());
                    PushLog.inst().log("YYPushManager- InitPush BaseInfo: " + strLog.toString());
                    //华为修复，热门+魅族修复
                    FixHandleManager.getInstance(YYPushManager.this.context).fixed();
                }
            }
        });
        YYPushCallBackManager.getInstance().setPushCallback(pushCallback);
        // Wraps the caller's token callback: a non-empty token is first reported to the statistics
        // SDK and then passed on, while a null or empty token reaches neither. Exceptions in
        // onSuccess are logged and swallowed; failures are forwarded without the statistics
        // report.
        YYPushCallBackManager.getInstance().setPushTokenCallBack(new IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                try {
                    PushLog.inst().log("YYPushManager- IYYPushTokenCallback token:" + token);
                    Log.i("YYPushManager", "- IYYPushTokenCallback token:" + token);
                    if (!StringUtil.isNullOrEmpty(token)) {
                        HiidoSDK.instance().reportPushToken(token);
                        if (null != pushTokenCallBack)
                            pushTokenCallBack.onSuccess(token);
                    }

                } catch (Throwable e) {
                    PushLog.inst().log("YYPushManager- IYYPushTokenCallback onSuccess: " + e);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                PushLog.inst().log("YYPushManager- IYYPushTokenCallback onFailed: " + errorCode);
                if (null != pushTokenCallBack)
                    pushTokenCallBack.onFailed(errorCode);

            }
        });

        // Only queuing the task can throw here; errors inside the queued work are caught there.
        try {
            // 异步初始化，启动优化
            asyncinitAllPush(this.context);
        } catch (Throwable e) {
            Log.e(TAG, "YYPush init:", e);
        }
    }

    /**
     * Order matters: the main-process branch initialises the token store and reporters that
     * registration, statistics upload and checkChannel use afterwards.
     */
    private void asyncinitAllPush(Context context) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushLog.inst().log("YYPushManager- asyncinitAllPush:" + AppRuntimeUtil.getCurrentProcessName(context));
                    // In the push-service process only the channel under one fixed key is
                    // registered, if present, and the rest of start-up is skipped.
                    if (AppRuntimeUtil.isPushserviceProcess(context)) {
                        PushLog.inst().log("YYPushManager- asyncinitAllPush is Pushservice process");
                        if (registers.get("Umeng") != null) {
                            //在启动推送private服务的进程中处理未知渠道消息
                            registers.get("Umeng").register(context);
                        }
                        return;
                    }

                    // Any process that is neither the push-service nor the main one returns here,
                    // so channels, services, jobs and account sync are set up from the main
                    // process only.
                    if (AppRuntimeUtil.isMainProcess(context)) {
                        AppStateTracker.appStateTracker(context);
                        TokenStore.getInstance().init(context);
                        PushReporter.getInstance().init(context);
                        YYPushDeviceInfoHttp.getInstance().init();
                        reportPushInit();
                    } else {
                        return;
                    }
                } catch (Throwable e) {
                    // If a main-process step throws, the error is logged and execution still
                    // continues with registration below, even though later components may not be
                    // initialised.
                    PushLog.inst().log("YYPushManager- asyncinitAllPush init, erro=" + e);
                }

                registerChannel(context);
                /**
                 * 埋点上报通知栏开关的状态
                 * */
                reportNotificationPermission(context);


                setupFetchOutlineMsg(context);
                registerNetWorkChangeReceiver(context);
                //后台Service,兼干保活Service和作业调度
                setupForegroupService(context);
                //启动账号同步
                if (AppInfo.instance().getIsNeedAccountSync()) {
                    startAccountSync(context);
                }
                // A null result skips the upload; any non-null array, even an empty one, is sent.
                JSONArray statisticsRawData = null;
                if (null != (statisticsRawData = TokenStore.getInstance().getUnReportedStasticsFromDb(context))) {
                    PushLog.inst().log("YYPushManager- asyncinitAllPush, doReportStatistics");
                    YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(context, statisticsRawData);
                } else {
                    PushLog.inst().log("YYPushManager- asyncinitAllPush, unDoReportStatistics");
                }
            }
        });

    }

    /**
     * Sends one fixed-name event tagged with the device manufacturer to mark that start-up reached
     * the main process.
     */
    private void reportPushInit() {
        Property property = new Property();
        String eventId = "registerPushSdkEventId";
        String eventState = "registerPushSdkState";
        property.putString(eventId, eventState);
        PushReporter.getInstance().reportNotificationEventToHiido(eventId, Build.MANUFACTURER, property);
    }

    /**
     * Putting an existing name replaces the earlier channel; a null value is stored but skipped by
     * both registration loops.
     */
    public void addChannel(String name, IRegister channel) {
        registers.put(name, channel);
    }

    /**
     * 各通道注册
     *
     * @param context
     */
    private void registerChannel(Context context) {
        // Only entries that are non-null and report support for this device are registered and
        // collected by name; the rest are neither registered nor passed to the state check.
        try {
            Set<String> registerChannels = new HashSet<>();
            for (Map.Entry<String, IRegister> entry : registers.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isSupport(context)) {
                    registerChannels.add(entry.getKey());
                    entry.getValue().register(context);
                }
            }
            //兼容老版本，耦合代码
            registerChannels.remove("yypush");
            registerChannels.remove("JiGuang");
            // The two names removed above are still registered by the loop but are left out of the
            // token state check.
            TokenRegisterState.getInstance().doStateCheck(registerChannels);
        } catch (Throwable th) {
            PushLog.inst().log("YYPushManager- registerChannel: " + Log.getStackTraceString(th));
        }


    }

    /**
     * check未注册成功token，并重新注册
     *
     * @param context
     */
    public void checkChannel(Context context) {
        try {
            for (Map.Entry<String, IRegister> entry : registers.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isSupport(context)) {
                    // Example: a supported channel whose stored token is null or "" gets register
                    // called again, while one with a token is left alone, so repeated network
                    // events don't re-register working channels.
                    String token = TokenStore.getInstance().getTokenByType(entry.getKey());
                    //未注册成功，token为null
                    if (TextUtils.isEmpty(token)) {
                        entry.getValue().register(context);
                    }
                }
            }
        } catch (Throwable th) {
            PushLog.inst().log("YYPushManager- registerChannel: " + Log.getStackTraceString(th));
        }
    }


    /**
     * 启动获取通知消息权限埋点
     *
     * @param context
     */
    private void reportNotificationPermission(Context context) {
        // Runs on its own pool task and sends the permission twice, once as a plain event and once
        // as a statistics event tagged with the device brand.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isPermission = NotificationUtil.isPermission(context);
                    PushReporter.getInstance().reportEvent("push_init_event", String.valueOf(isPermission));

                    Property property = new Property();
                    String eventId = "NotificationPermission";
                    String mRom = String.valueOf(isPermission);
                    property.putString(eventId, mRom);
                    PushReporter.getInstance().reportNotificationEventToHiido(eventId, android.os.Build.BRAND, property);
                } catch (Throwable th) {
                    Log.e(TAG, "reportPermission Throwable:" + Log.getStackTraceString(th));
                }
            }
        });
    }

    /**
     * 是否支持未到达消息拉取
     *
     * @param context
     */
    private void setupFetchOutlineMsg(Context context) {
        try {
            int SDK_INT = Build.VERSION.SDK_INT;
            boolean isEnableOutline = AppInfo.instance().getOptConfig().optEnableOutline;
            PushLog.inst().log("YYPushManager- setupFetchOutlineMsg: isEnableOutline=" + isEnableOutline);

            Property property = new Property();
            String purtKey = "FetchOutlineMsgEnable";
            String purtValue = String.valueOf(isEnableOutline);
            property.putString(purtKey, purtValue);
            PushReporter.getInstance().reportNotificationEventToHiido("fetchOutlineMsgEnable", String.valueOf(AppRuntimeUtil.getAppKey(context)), property);

            // 仅在 Android 6.0 及以上启动拉取服务
            if (isEnableOutline && SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent intent = new Intent(context, FetchOutlineMsgLocalService.class);
                context.startService(intent);
            }
        } catch (Throwable e) {
            PushLog.inst().log("YYPushManager.asyncinitAllPush Exception:" + Log.getStackTraceString(e));
        }
    }


    /**
     * 后台Service,兼干保活Service和作业调度
     *
     * @param context
     */
    private void setupForegroupService(Context context) {
        // Jobs and the keep-alive service are set up only when the manufacturer matches one of
        // three names, compared case-insensitively; a null manufacturer is treated as no match.
        boolean isTeaToHMXM = (Build.MANUFACTURER != null && (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.MANUFACTURER.equalsIgnoreCase("honor") || Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")));
        if (isTeaToHMXM) {
            final HashSet<Integer> appSchedulerHours = new HashSet<Integer>() {{
                add(10);
                add(14);
                add(18);
                add(22);
            }};
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    ComponentName serviceName = new ComponentName(context, KeepLiveJobService.class);
                    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    int jobInfoId = 0;
                    // Ids 0 to 3 are given out in the set's iteration order, which a HashSet does
                    // not fix, so which hour gets which id is not stable; scheduling again with an
                    // existing id replaces the earlier job, so repeated start-ups do not pile up
                    // jobs.
                    for (Integer hour : appSchedulerHours) {
                        JobInfo.Builder builder = new JobInfo.Builder(jobInfoId++, serviceName);
                        // The result is multiplied by 60,000, so the helper's value is in minutes:
                        // for example 90 gives 5,400,000 ms, and the deadline below adds 150,000
                        // ms (2.5 minutes) to reach 5,550,000 ms.
                        long delayMillis = TimeUtil.calculateSchedulerDelay(hour, schedulerMinute) * 60L * 1000L;
                        //通过重启代替Periodic
                        builder.setMinimumLatency(delayMillis);
                        builder.setOverrideDeadline(delayMillis + 150000);
                        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                        builder.setRequiresDeviceIdle(false);
                        builder.setRequiresCharging(false);
                        if (scheduler != null)
                            scheduler.schedule(builder.build());
                    }

                }
            } catch (Exception e) {
                PushLog.inst().log("YYPushManager- setupForegroupService failed:" + e);
            }
            try {
                // Started only below API 24, in its own try block so a failure here does not
                // affect the jobs scheduled above.
                if (Build.VERSION.SDK_INT < 24) {
                    Intent forground_intent = new Intent(context, ForegroundLiveService.class);
                    context.startService(forground_intent);
                }
            } catch (Throwable e) {
                PushLog.inst().log("YYPushManager- setupForegroupService failed:" + e);
            }
        }
    }



    /**
     * 注册Network变化监听逻辑
     *
     * @param context
     */
    private void registerNetWorkChangeReceiver(final Context context) {
        PushLog.inst().log("YYPushManager - registerNetWorkChangeReceiver");
        try {
            // The listener hands work to the pool; with no network nothing happens, otherwise
            // channels without tokens are re-registered and the device info upload is retried.
            NetworkChangeReceiver.getInstance().registerListener(new NetworkChangeReceiver.OnNetworkChangeListener() {
                @Override
                public void onNetworkChange() {
                    PushThreadPool.getPool().execute(() -> {
                        try {
                            boolean isNetWorkAvailable = NetUtil.isNetworkAvailable(context);
                            PushLog.inst().log(TAG, "- onReceive: network isVaiable=" + isNetWorkAvailable);
                            if (!isNetWorkAvailable) {
                                return;
                            }
                            //check pushToken 是否注册成功，否则重新注册
                            YYPushManager.getInstance().checkChannel(context);
                            //失败或者超过重试次数，check进来
                            YYPushDeviceInfoHttp.getInstance().retryUpload();
                        } catch (Throwable e) {
                            PushLog.inst().log(TAG, "- onReceive, exception:" + Log.getStackTraceString(e));
                        }
                    });
                }
            });
        } catch (Throwable e) {
            PushLog.inst().log("YYPushManager- registerNetWorkChangeReceiver exception!" + Log.getStackTraceString(e));
        }
    }

    /**
     * 启动账号同步
     */
    private void startAccountSync(Context context) {
        try {
            // Account type and authority are built from the package name, e.g. a package
            // com.example gives com.example.account.provider and com.example.sync.account.type.
            AccountManager manager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            PushLog.inst().log("YYPushManager- startAccountSync: syncPeriod=" + syncPeriod);
            String accountName = context.getString(R.string.push_account_name);
            String packageName = context.getApplicationContext().getPackageName();
            String authorityString = packageName + ".account.provider";
            String accountType = packageName + ".sync.account.type";
            // 推送账号同步账号必须配置
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(packageName)) {
                Account account = new Account(context.getString(R.string.push_account_name), accountType);
                // addAccountExplicitly returns false when the account already exists; the result
                // is ignored, so later start-ups just reapply the sync settings below.
                manager.addAccountExplicitly(account, null, null);
                ContentResolver.setIsSyncable(account, authorityString, 1);
                ContentResolver.setSyncAutomatically(account, authorityString, true);
                ContentResolver.addPeriodicSync(account, authorityString, new Bundle(), syncPeriod);
                PushReporter.getInstance().reportNotificationEventToHiido("hiidoAddAccountEventId");
            }
        } catch (Throwable e) {
            PushLog.inst().log("YYPushManager- startAccountSync: " + Log.getStackTraceString(e));
            // Any throwable, including one from a missing system service or resource, is logged
            // and reported as a failure event instead of stopping start-up.
            PushReporter.getInstance().reportNotificationEventToHiido("hiidoAddAccountEventFail");
        }
    }

}
