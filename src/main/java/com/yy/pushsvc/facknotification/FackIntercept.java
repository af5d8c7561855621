/*
 * Decides, for each incoming push intent, whether to show it as a fake notification inside the
 * app. It reads the config from FackManager, decodes the intent's UTF-8 JSON payload, and when the
 * payload's pushsdk object carries xstyle equal to 1 while the app's system notifications are
 * disabled, it builds a NotificationEntity and passes it to FackManager.showNotification. It
 * returns true only in that case; every other path, including any exception, returns false.
 */
package com.yy.pushsvc.facknotification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.yy.pushsvc.FackManager;
import com.yy.pushsvc.FakeNotificationConfig;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NotificationUtil;

import org.json.JSONObject;

public class FackIntercept implements YYPushMsgDispacher.IChainIntercept {
    private static final String TAG = "FackIntercept";

    /**
     * xstyle key
     */
    private static final String SUSPEND_FLAG = "xstyle";

    @Override
    public boolean intercept(Intent itt, Context context) {
        try {
            FakeNotificationConfig fackConfig = FackManager.getInstance().getFackConfig();
            if (!fackConfig.isFakeNotificationEnble()) {//未开启伪推送，不走伪推送展示
                return false;
            }
            Intent intent = itt;
            String channelType = intent.getStringExtra("ChannelType");
            // A missing MsgID extra gives 0, and this value also seeds the notification id through
            // createNotificationId.
            long msgId = intent.getLongExtra("MsgID", 0);

            byte[] bpayload = intent.getByteArrayExtra("payload");
            // A missing payload extra makes new String throw, and the outer catch turns that into
            // a false return.
            String s = new String(bpayload, "UTF-8");
            JSONObject payload = new JSONObject(s);
            int notificationId = NotificationUtil.createNotificationId(msgId);

            //通知类型
            int notificationType = 2;
            //自定义推送类型
            int pushModel = payload.optInt("yycustompushtype");
            // A payload without the pushsdk object, or without xstyle in it, gives 0, so no fake
            // notification is shown.
            int suspendFlag = getSuspendFlag(payload);
            //是否展示伪推送
            int fackType = useFakeNotification(suspendFlag == 1, context);
            if (fackType > 0) {
                String title = payload.optString("title");
                String desc = payload.optString("desc");

                //如果从intent获取不到pushId,则再取payload里的
                long pushIdL = intent.getLongExtra("PushID", 0);
                String pushId = "" + pushIdL;
                if (pushIdL == 0) {
                    pushId = payload.optString("pushId");
                }
                PushLog.inst().log(TAG + ",pushID=" + pushId + ",useFake=" + fackType);
                // The interception bit is passed as 0 and isFackArrived as false for every entity
                // built here.
                checkNotification(context, pushModel, payload, 0, notificationId,
                        false, msgId, notificationType, channelType, title, desc, pushId);
                if (fackType == 1) {
                    return true;
                } else if (fackType == 2) {
                    return false;
                }
            }
        } catch (Throwable e) {
            // 异常时不拦截
        }
        return false;
    }

    /**
     * optJSONObject returns null when pushsdk is absent, the following call then throws, and the
     * catch leaves the result at 0.
     */
    private int getSuspendFlag(JSONObject payload) {
        int result = 0;
        try {
            JSONObject pushSdk = payload.optJSONObject("pushsdk");
            result = pushSdk.optInt(SUSPEND_FLAG, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getPriority() {
        return 98;
    }


    /**
     * 是否使用悬浮框
     *
     * @return 1:走伪推送 0：不走伪推送
     */
    private int useFakeNotification(boolean result, Context context) {
        int fackType = 0;
        boolean notificationEnble = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
        if (result) {
            if (!notificationEnble) {

                fackType = 1;
            }
        }
        PushLog.inst().log(TAG + ",notificationEnble=" + notificationEnble + ",suspendEnble=" + result);
        return fackType;
    }

    private void checkNotification(Context context, int pushModel, JSONObject payload, int notificationInterceptBit, int notificationId,
                                   boolean isFackArrived, long msgId, int notificationType, String channelType, String title, String desc, String pushId) {
        NotificationEntity notificationEntity = new NotificationEntity(pushModel, payload.toString(),
                notificationInterceptBit, notificationId, isFackArrived, msgId, notificationType, channelType, title, desc, pushId);
        PushLog.inst().log(TAG + ",checkNotification(),,pushId=" + pushId);

        FackManager.getInstance().showNotification(context, notificationEntity, false);
    }
}
