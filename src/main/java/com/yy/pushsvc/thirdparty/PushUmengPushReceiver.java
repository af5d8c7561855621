/*
 * Customises how Umeng push messages are handled and shown. Custom messages go straight to
 * NotificationDispatcher. Notification messages are parsed and dropped if their msgid was seen
 * before. The rest are either shown by the base handler or, when notification_ctrl is 2 and the
 * app is in the foreground, only dispatched as NotificationArrived. getNotification dispatches the
 * arrival and builds the notification itself through getNotificationInner, which sets up the
 * channel and a chain of small-icon fallbacks.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

public class PushUmengPushReceiver extends UmengMessageHandler {

    private static final String TAG = "PushUmengPushReceiver";

    /**
     * This channel id is used both to create the channel on API 26 and above and to build the
     * notification.
     */
    private static final String CHANNEL_ID = "upush_default";

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        PushLog.inst().log(TAG + ".dealWithCustomMessage");
        NotificationDispatcher.dispacthMsg(context, "Umeng", msg.custom);
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        PushLog.inst().log(TAG + ".dealWithNotificationMessage success");
        try {
            // msg.custom must be JSON with a numeric msgid; otherwise the exception is logged
            // below and no notification is shown or dispatched.
            JSONObject json = new JSONObject(msg.custom);
            long msgid = json.getLong("msgid");
            // A repeated msgid returns here, before any display or dispatch.
            if (TokenStore.getInstance().isDuplicateMsg(msgid)) {
                PushLog.inst().log(TAG + ".dealWithNotificationMessage duplicate msg:" + msgid);
                return;
            }

            // 前后台通知控制

            if(!json.isNull("notification_ctrl"))
            {
                int notification_ctrl = json.getInt("notification_ctrl");
                // If the key is absent or null, or holds any value other than 2, the base handler
                // shows the notification. A value of 2 shows it only in the background; in the
                // foreground nothing is shown and the JSON is dispatched as NotificationArrived
                // instead.
                if (notification_ctrl == 2) {
                    if(AppStateTracker.isAppOnBackground())
                    {
                        PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgid);
                        super.dealWithNotificationMessage(context, msg);
                    }
                    else
                    {
                        NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Umeng", json);
                        PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgid);
                    }
                }
                else
                {
                    PushLog.inst().log(TAG + ".dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notification_ctrl + ", msgid = " + msgid);
                    super.dealWithNotificationMessage(context, msg);
                }
            }
            else
            {
                PushLog.inst().log(TAG + ".dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgid);
                super.dealWithNotificationMessage(context, msg);
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".dealWithNotificationMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // The arrival is dispatched with the raw custom string before the notification is built.
        NotificationDispatcher.dispatchNotification(context, "NotificationArrived", "Umeng", msg.custom);
        return getNotificationInner(context, msg);
    }

    private String getNotificationChannelName(Context paramContext) {
        PushAgent localPushAgent = PushAgent.getInstance(paramContext);
        String str = localPushAgent.getNotificationChannelName();
        // A null or empty channel name falls back to Default.
        if (TextUtils.isEmpty(str)) {
            str = "Default";
        }
        return str;
    }

    private Notification getNotificationInner(Context context, UMessage msg) {
        PushLog.inst().log(TAG + ",getNotificationInner");
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = getNotificationChannelName(context);
            // Importance 4 equals NotificationManager.IMPORTANCE_HIGH. The channel is created on
            // every call, and a missing NotificationManager just skips creation.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, 4);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The big-picture style is used only when an expand image is set and the API level is 16
        // or above.
        if (!TextUtils.isEmpty(msg.expand_image)) {
            if (Build.VERSION.SDK_INT >= 16) {
                Bitmap bitmap = getExpandImage(context, msg);
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap));
            }
        }
        // The small icon falls back in steps: first the base handler's id, then the template
        // config's id in getSmallIconId, then the bundled rpt_push_msmall_icon_v2 drawable if the
        // id is still negative.
        int smallIconId = getSmallIconId(context, msg);
        Bitmap largeIcon = getLargeIcon(context, msg);
        if (smallIconId < 0) {
            smallIconId = com.yy.pushsvc.template.R.drawable.rpt_push_msmall_icon_v2;
        }
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setShowWhen(true);
        }
        builder.setContentTitle(msg.title).setContentText(msg.text)
                .setSmallIcon(smallIconId)
                .setLargeIcon(largeIcon).setTicker(msg.ticker).setWhen(System.currentTimeMillis()).setAutoCancel(true);
        return builder.getNotification();
    }

    @Override
    public int getSmallIconId(Context context, UMessage msg) {
        int smallIconId = super.getSmallIconId(context, msg);
        if (smallIconId < 0) {
            smallIconId = TemplateManager.getInstance().getConfig().getSmallIconResourceId();
        }
        return smallIconId;
    }

}
