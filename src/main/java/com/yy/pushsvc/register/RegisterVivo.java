/*
 * Registers the app with vivo push when the manufacturer is exactly "vivo", the vivo SDK reports
 * support and the app id and API key are configured. On API level 23 and above, register
 * initialises PushClient, turns push on with a listener that only logs the state, and reports the
 * event. It then reads any registration id the client already holds. If one exists, it is recorded
 * with the device-info uploader, marked registered, dispatched through TokenStore and passed to
 * the app's token callback. register returns false on every path.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

public class RegisterVivo implements IRegister {

    private static final String TAG = "RegisterVivo";
    private static IRegister instance = null;

    /**
     * 获取单实例
     */
    public static IRegister getInstance() {
        if (null == instance) {
            synchronized (RegisterVivo.class) {
                if (null == instance){
                    instance = new RegisterVivo();
                }
            }
        }
        return instance;
    }

    public void init(IAddChannelLister addChannelLister) {
        String strChannel = "vivo";
        addChannelLister.addChannel(strChannel, this);
    }

    public boolean register(final Context context, Object... Args) {
        try {
            PushLog.inst().log("RegisterVivo- register, begin");
            if (!isSupport(context)) {
                PushLog.inst().log("RegisterVivo- register, unSupport");
                return false;
            }

            // API 23 is Android 6.0; on older versions nothing is registered and only a log line
            // is written.
            if (Build.VERSION.SDK_INT >= 23) {
                PushClient.getInstance(context).initialize();
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        PushLog.inst().log("RegisterVivo- register, onStateChanged:" + state);
                    }
                });
                PushReporter.getInstance().reportNotificationEventToHiido("RegisterVivo");
                // Read immediately after turnOnPush, so it is null or empty when the client has no
                // id yet; nothing is dispatched from here in that case.
                String regId = PushClient.getInstance(context).getRegId();
                if (!TextUtils.isEmpty(regId)) {

                    YYPushDeviceInfoHttp.getInstance().addToken("vivo", regId);

                    TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, "", "");
                    TokenStore.getInstance().dispatchToken(context, "vivo", regId);
                    // The token handed to the app is prefixed with the channel name, e.g. regId
                    // "abc" gives "vivo:abc".
                    String token = "vivo:" + regId;
                    // Without a registered token callback the app is not notified, but the id is
                    // still recorded and dispatched above.
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
                    }
                }
            } else {
                PushLog.inst().log("RegisterVivo- register, unSupport");
            }

        } catch (Throwable t) {
            PushLog.inst().log("RegisterVivo- register, exception:" + t);
        }
        // Reached after success as well, so callers cannot use the return value to tell whether
        // vivo registration happened.
        return false;
    }

    public boolean isSupport(Context context) {
        try{
            String appId = AppRuntimeUtil.getVivoAppId(context);
            String appKey = AppRuntimeUtil.getVivoApiKey(context);

            // The manufacturer match is exact and case-sensitive, and short-circuiting means
            // PushClient.isSupport is only queried on vivo devices; any throw, including a null
            // MANUFACTURER, is caught below as false.
            boolean support = Build.MANUFACTURER.equals("vivo") &&
                              PushClient.getInstance(context).isSupport() &&
                              !StringUtil.isNullOrEmpty(appId) &&
                              !StringUtil.isNullOrEmpty(appKey);

            PushLog.inst().log("RegisterVivo.isSupportVivoPush:" + support + ",appId:" + appId + ",appkey:" + appKey);
            return support;
        } catch (Throwable t) {
            PushLog.inst().log("RegisterVivo.isSupportVivoPush exception:" + t);
            return false;
        }

    }
}
