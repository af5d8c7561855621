/*
 * Receives callbacks from the Meizu push SDK and forwards the ones this code acts on. Pass-through
 * messages and notification arrival and click events go to NotificationDispatcher under the label
 * Meizu. Registration results update TokenRegisterState; on success the token is also reported,
 * handed to TokenStore and passed with a prefix to the app's token callback. The remaining
 * callbacks are empty.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.StringUtil;

/**
 * 魅族推送回调接收
 */
public class PushMeizuPushReceiver extends MzPushMessageReceiver {

    private static final String TAG = "PushMeizuPushReceiver";

    //  透传消息
    @Override
    public void onMessage(Context context, String s) {
        try {
            // The raw message string is forwarded as is, and any exception from dispatch is logged
            // rather than rethrown into the SDK.
            NotificationDispatcher.dispacthMsg(context, "Meizu", s);
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    //  注册状态回调，注册成功和失败的回调，如果注册成功则会返回pushid
    // 注册 失败：code表示注册错误代码，message表示注册失败的原因
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Success is judged only by a non-null, non-empty push id, not by the status code. Unlike
        // the message callbacks, this method has no try block, so an exception from the calls
        // below reaches the SDK.
        String meizuToken = registerStatus.getPushId();
        if (meizuToken != null && !meizuToken.equals("")) {
            PushLog.inst().log(TAG + ".onRegisterStatus meizuToken:" + meizuToken + ",registerStatus:" + registerStatus + ", code:"
                    + registerStatus.getCode());
            // The success path runs in this order: report the token, mark the channel registered,
            // store and dispatch the raw token, then notify the app callback.
            YYPushDeviceInfoHttp.getInstance().addToken("Meizu", meizuToken);
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", true, null, null);
            // 给业务侧应用添加结果通知，确保业务侧一定的到token
            TokenStore.getInstance().dispatchToken(context, "Meizu", meizuToken);
            // Only the app callback sees the prefix: a pushId of abc becomes meizu:abc, while
            // TokenStore and the report get abc.
            String meizuNewToken = "meizu:" + meizuToken;
            // The callback is optional; when none is set, the token is only stored and reported.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(meizuNewToken);
            }
        } else {
            PushLog.inst().log(TAG + ".onRegisterStatus message:" + registerStatus.getMessage() + ", code:" + registerStatus.getCode());
            // A failure records the SDK's code and message, so the registration state shows why it
            // failed.
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", false, registerStatus.getCode(), registerStatus.getMessage());
        }
    }

    /**
     * Left empty; registration is handled in onRegisterStatus.
     */
    @Override
    @Deprecated
    public void onRegister(Context context, String s) {
    }

    /**
     * 反注册的回调
     * <b>Deprecated</b> <br/>
     * {@link #onUnRegisterStatus(Context, UnRegisterStatus)} instead
     *
     * @param context
     * @param b
     */
    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {

    }

    //同上
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    /**
     * 检查通知栏和透传消息开关状态回调
     *
     * @param context
     * @param pushSwitchStatus 开关状态
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        try {
            PushLog.inst().log(TAG + ".onNotificationArrived message:" + message.toString());
            // Forwards the message's self-defined content string, not the whole message, as
            // NotificationArrived. onNotificationClicked does the same with NotificationClicked.
            NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Meizu", message.getSelfDefineContentString());
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onNotificationArrived unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        // 通知栏消息删除回调
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        try {
            PushLog.inst().log(TAG + ".onNotificationClicked message:" + message.toString());
            NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "Meizu",  message.getSelfDefineContentString());
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onNotificationClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

}
