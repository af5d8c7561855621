/*
 * One shared instance keeps the application context from init and a TemplateConfig. The badge
 * calls and dealWithCustomImMsg need that context: before init they only log and stop. setConfig
 * ignores null, so getConfig always returns a config.
 */
package com.yy.pushsvc.template;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.NotificationUtil;

import org.json.JSONObject;

/**
 * Holds the notification template settings and the app icon's unread badge. The badge needs the
 * context given to init; before it the badge calls return -1.
 */
public class TemplateManager {
    private static final String TAG = "TemplateManager";
    private static final TemplateManager INSTANCE = new TemplateManager();

    private Context context;
    private TemplateConfig config = new TemplateConfig();

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's. A later init replaces it, and a
        // null argument throws here.
        this.context = context.getApplicationContext();
    }

    public TemplateConfig getConfig() {
        return config;
    }

    public void setConfig(TemplateConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public int addBadgeCount(int count) {
        if (context == null) {
            PushLog.inst().log(TAG + ",addBadgeCount before init");
            return -1;
        }
        // 0 means only that the call reached BadgeUtil, not that the launcher showed the badge.
        BadgeUtil.addBadge(context, count);
        return 0;
    }

    public int reduceBadgeCount(int count) {
        if (context == null) {
            PushLog.inst().log(TAG + ",reduceBadgeCount before init");
            return -1;
        }
        BadgeUtil.reduceBadgeCount(context, count);
        return 0;
    }

    public int clearBadgeCount() {
        if (context == null) {
            PushLog.inst().log(TAG + ",clearBadgeCount before init");
            return -1;
        }
        BadgeUtil.clearCount(context);
        return 0;
    }

    /**
     * Shows an IM message (payload JSON with title and content) as a notification on the app's
     * push channel, with the template's icons; the notification id comes from msgid.
     */
    public void dealWithCustomImMsg(String payload, long msgid, String pushid, int channelType, int isvivo) {
        if (context == null) {
            PushLog.inst().log(TAG + ",dealWithCustomImMsg before init");
            return;
        }
        try {
            // Any failure in this block, bad JSON included, is only logged, and the caller gets no
            // sign that nothing was shown.
            JSONObject json = new JSONObject(payload);
            // The channel id is the app key's text, so on Android 8 and later a channel with that
            // id must exist for the notification to show. A missing title or content shows as
            // empty text, since optString returns "".
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    String.valueOf(AppRuntimeUtil.getAppKey(context)))
                    .setSmallIcon(config.getSmallIconResourceId())
                    .setContentTitle(json.optString("title"))
                    .setContentText(json.optString("content"))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // setAutoCancel above removes this notification when the user taps it.
            nm.notify(NotificationUtil.createNotificationId(msgid), builder.build());
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",dealWithCustomImMsg erro=" + e);
        }
    }
}
