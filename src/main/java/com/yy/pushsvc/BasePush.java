/*
 * Singleton push facade over CorePush that sends custom notification payloads, template config and
 * badge counter changes to TemplateManager. Every init overload ends in the five-argument init.
 * That init marks the app as not abroad, registers this instance with RegisterYYPush, and
 * initialises TemplateManager only in the main process. It then hands off to CorePush.init.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.util.Log;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.register.RegisterYYPush;
import com.yy.pushsvc.template.TemplateConfig;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppRuntimeUtil;

/**
 * 基础推送
 */

public class BasePush extends CorePush {
    private static String TAG = "BasePush";

    /**
     * The holder's class initialization creates the single instance the first time getInstance
     * touches it.
     */
    private static class Holder {
        static BasePush instance = new BasePush();
    }

    public static BasePush getInstance() {
        return Holder.instance;
    }

    @Override
    public void dealWithCustomNotification(String payload, long msgid, String pushid, int channelType, int isvivo) {
        TemplateManager.getInstance().dealWithCustomImMsg(payload, msgid, pushid, channelType, isvivo);
    }

    public void setTemplateConfig(TemplateConfig config) {
        TemplateManager.getInstance().setConfig(config);
    }

    @Override
    public int addBadgeCount(int addrCount) {
        return TemplateManager.getInstance().addBadgeCount(addrCount);
    }

    @Override
    public int reduceBadgeCount(int reduceCount) {
        return TemplateManager.getInstance().reduceBadgeCount(reduceCount);
    }

    @Override
    public int clearBadgeCount() {
        return TemplateManager.getInstance().clearBadgeCount();
    }

    @Override
    public void init(Context context, IPushCallback iPushCallback) {
        // Shorter overloads pass a null token callback and an empty app key and secret.
        init(context, null, "", "", iPushCallback);
    }

    @Override
    public void init(Context context, IYYPushTokenCallback callback, IPushCallback iPushCallback) {
        init(context, callback, "", "", iPushCallback);
    }

    @Override
    public void init(Context context, IYYPushTokenCallback callback, String appKey, String appSecret, IPushCallback iPushCallback) {
        Log.i("VERSION_REGION", "VERSION_INLAND");
        AppInfo.setAbroad(false);
        RegisterYYPush.getInstance().init(this);
        // Template setup is limited to the main process; other processes still run the shared init
        // below.
        if (AppRuntimeUtil.isMainProcess(context)) {
            TemplateManager.getInstance().init(context);
        }
        // Runs last, after the abroad flag and RegisterYYPush setup are already in place.
        super.init(context, callback, appKey, appSecret, iPushCallback);
    }
}
