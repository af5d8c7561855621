/*
 * Registers the app with Xiaomi push when the device qualifies. init hands this registrar to the
 * channel listener under the name "Xiaomi". register first runs isSupport, which checks the
 * manufacturer, MIUI keys in the system build.prop, and a non-empty Xiaomi app id and key. It then
 * registers a connectivity receiver if enabled, calls MiPushClient.registerPush and reports the
 * event. setXMNetReceiverEnable must be called before register to take effect, and failures are
 * logged and returned as false rather than thrown.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 注册MIPUSH
 */
public class RegisterMipush implements IRegister {

    private static final String TAG = "RegisterMipush";
    /**
     * Read only inside register, so enabling it after register has run does not register the
     * receiver for that earlier call.
     */
    private boolean isXMNetReceiverEnable = false;
    /**
     * Stays null until a receiver registration succeeds, and acts as the guard against registering
     * a second receiver.
     */
    private NetworkStatusReceiver xmNetworkStatusReceiver = null;
    private static IRegister instance = null;

    public void setXMNetReceiverEnable(boolean isXMNetReceiverEnable) {
        this.isXMNetReceiverEnable = isXMNetReceiverEnable;
    }

    /**
     * 获取单实例
     */
    public static IRegister getInstance() {
        // Lazily creates the single instance; the second check under the class lock keeps two
        // racing callers from each creating one.
        if (instance == null) {
            synchronized (RegisterMipush.class) {
                if (instance == null) {
                    instance = new RegisterMipush();
                }
            }
        }

        return instance;
    }

    public void init(IAddChannelLister lister) {
        String channelName = "Xiaomi";
        lister.addChannel(channelName, this);
    }

    public boolean register(Context context, Object... params) {
        boolean regist = false;
        try {
            PushLog.inst().log("RegisterMipush- register, begin");

            // isSupport catches its own exceptions and returns false, so an unreadable or
            // non-qualifying device stops here before any SDK or receiver work.
            if (!isSupport(context)) {
                PushLog.inst().log("RegisterMipush- register, unSupport");
                return false;
            }

            if (isXMNetReceiverEnable) {
                //需要注册动态广播
                registerXiaoMiNetWorkChangeReceiver(context);
            }

            MiPushClient.registerPush(context, AppRuntimeUtil.getXiaomiAppid(context), AppRuntimeUtil.getXiaomiAppkey(context));

            PushReporter.getInstance().reportNotificationEventToHiido("RegisterXiaomi");
            // True only means registerPush and the report call returned without throwing, not that
            // a registration id has arrived.
            regist = true;

        } catch (Throwable t) {
            PushLog.inst().log("RegisterMipush- register, onFailure!" + t);
        }
        return regist;
    }

    public boolean isSupport(Context context) {
        try {
            String appId = AppRuntimeUtil.getXiaomiAppid(context);
            String appKey = AppRuntimeUtil.getXiaomiAppkey(context);

            // && short-circuits left to right, so build.prop is only read on an exact,
            // case-sensitive "Xiaomi" manufacturer and the credentials are checked last; a null
            // MANUFACTURER throws and is caught below as false.
            boolean support = Build.MANUFACTURER.equals("Xiaomi") && isMiUi() && !StringUtil.isNullOrEmpty(appId) && !StringUtil.isNullOrEmpty(appKey);

            PushLog.inst().log("RegisterMipush.isSupportMipush:" + support + ",appId:" + appId + ",appkey:" + appKey);
            return support;
        } catch (Throwable e) {
            PushLog.inst().log("RegisterMipush.isSupportMipush exception: " + Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Any one of the three MIUI property keys counts as MIUI. If reading the file fails, the
     * manufacturer decides: on "Xiaomi" the result is true, otherwise false. Because isSupport
     * only calls this after matching "Xiaomi", that call path gets true on a read failure.
     */
    private boolean isMiUi() throws IOException{
        InputStream inputStream = null;
        try {
            Properties prop = new Properties();
            inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(inputStream);
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (Exception e) {
            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
                PushLog.inst().log("RegisterMipush.isMiUi miphone exception:" + e);
                return true;
            } else {
                PushLog.inst().log("RegisterMipush.isMiUi not miphone exception:" + e);
                return false;
            }
        } finally {
            // An IOException from close escapes through the throws clause, and isSupport turns it
            // into false.
            if(inputStream != null)
                inputStream.close();
        }
    }

    private void registerXiaoMiNetWorkChangeReceiver(Context context) {
        try{
            if (xmNetworkStatusReceiver != null) {
                return;
            }
            PushLog.inst().log("RegisterMipush.registerXiaoMiNetWorkChangeReceiver");
            // The field is assigned only after registerReceiver succeeds, so a failed attempt
            // leaves it null and a later register call tries again.
            NetworkStatusReceiver networkStatusReceiver = new NetworkStatusReceiver();
            IntentFilter irFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is registered once; later calls keep the first one.
            context.registerReceiver(networkStatusReceiver, irFilter);
            xmNetworkStatusReceiver = networkStatusReceiver;
        }catch (Throwable t){
            PushLog.inst().log("RegisterMipush.registerXiaoMiNetWorkChangeReceiver//erro="+ t);
        }

    }

}
