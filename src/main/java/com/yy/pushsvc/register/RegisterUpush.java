/*
 * Registers the app with Umeng push on the shared thread pool, optionally after a delay. register
 * stores the context and schedules a task that runs preHandle, which initialises UMConfigure with
 * the Umeng key and secret. It then runs handle, which sets the PushAgent handlers and queues a
 * second task. That task marks the app foreground, initialises TokenStore, calls
 * PushAgent.register with a callback and, outside the channel and push-service processes,
 * initialises the reporter. isSupport always returns true and register always returns false.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.thirdparty.PushUmengNotificationHandler;
import com.yy.pushsvc.thirdparty.PushUmengPushReceiver;
import com.yy.pushsvc.thirdparty.PushUmengRegisterCallBack;
import com.yy.pushsvc.util.AppRuntimeUtil;

public class RegisterUpush implements IRegister {

    private static final String TAG = "RegisterUpush";
    private static RegisterUpush instance = null;

    private Context mContext;
    /**
     * Delay handed to the pool for the registration task; 0 by default, and read when register
     * runs, so setUmenDelayMs must be called first.
     */
    private long umenDelayMs = 0;

    /**
     * 获取单实例
     */
    public static RegisterUpush getInstance() {
        if (null == instance) {
            synchronized (RegisterUpush.class) {
                if (null == instance) {
                    instance = new RegisterUpush();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public long getUmenDelayMs() {
        return umenDelayMs;
    }

    public void setUmenDelayMs(long ms) {
        umenDelayMs = ms;
    }

    @Override
    public void init(IAddChannelLister addChannelLister) {
        String strChannel = "Umeng";
        addChannelLister.addChannel(strChannel, this);
    }

    @Override
    public boolean register(final Context context, Object... Args) {
        mContext = context;
        try {
            // Only this outer task is delayed; inside it preHandle runs before handle, so
            // UMConfigure.init happens before PushAgent is configured.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    preHandle(context);
                    handle(context);
                    PushReporter.getInstance().reportNotificationEventToHiido("RegisterUPUSH");
                }
            }, umenDelayMs);
        } catch (Throwable t) {
            // Catches only failures to schedule the task; exceptions thrown inside the first task
            // itself are not caught here.
            PushLog.inst().log("RegisterUpush- register exception:" + Log.getStackTraceString(t));
        }

        // False even when the task was scheduled; the registration result is handled later by
        // PushUmengRegisterCallBack.
        return false;
    }

    private void preHandle(Context context) {
        UMConfigure.init(context, AppRuntimeUtil.getUmengAppKey(context), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, AppRuntimeUtil.getUmengScret(context));
        if ("4.0.91-duowan".toUpperCase().contains("SHAPSHOT")) {
            //不加密参数
            UMConfigure.setEncryptEnabled(false);
            //SDK会打印 log
            UMConfigure.setLogEnabled(true);
        }
    }

    private void handle(final Context context) {
        PushLog.inst().log("RegisterUpush- register, begin to register umeng push!");
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setMessageHandler(new PushUmengPushReceiver());
        mPushAgent.setNotificationClickHandler(new PushUmengNotificationHandler());
        // Queued after the handlers are set on the agent, so the message and click handlers are
        // already in place when register is called.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppLifecycle.onForeground();
                    TokenStore tokenStore = TokenStore.getInstance();
                    // TokenStore is initialised before PushAgent.register is called.
                    tokenStore.init(context);
                    PushAgent.getInstance(context).register(new PushUmengRegisterCallBack());
                    // The reporter is initialised here only in processes that are neither the
                    // channel service nor the push service.
                    if (!AppRuntimeUtil.isChannelServiceProcess(context) && !AppRuntimeUtil.isPushserviceProcess(context)) {
                        PushReporter.getInstance().init(context);
                    }
                } catch (Throwable t) {
                    PushLog.inst().log("RegisterUpush- register exception:" + Log.getStackTraceString(t));
                }
            }
        });
    }

    @Override
    public boolean isSupport(Context context) {
        return true;
    }


}
