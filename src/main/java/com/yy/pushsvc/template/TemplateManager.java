package com.yy.pushsvc.template;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;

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
}
