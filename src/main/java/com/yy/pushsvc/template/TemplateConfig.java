/*
 * Holds settings for template notifications, set through setters that return this so calls can be
 * chained. Among them is the listener that turns a push payload into a badge count. The built-in
 * default listener reads the count and type from the pushsdk.redpoint object of the payload. For
 * type 102 it also clears the stored badge through TemplateManager.
 */
package com.yy.pushsvc.template;

import android.util.Log;

import com.yy.pushsvc.bridge.IBadgeCount;

import org.json.JSONObject;

public class TemplateConfig {
    private final static String TAG = "TemplateConfig";

    /**
     * Both icons default to push_default until setNofiticationIcon is given non-zero ids.
     */
    private int largeIconResourceId = R.drawable.push_default;
    private int smallIconResourceId = R.drawable.push_default;
    /**
     * 是否开启角标计数
     */
    private boolean isEnableBadge;
    /**
     * 是否开启使用自定义的Headsup的ContentView
     */
    private boolean isEnableCustomHeadsUpContentView;

    private String efoxAppid = "";
    /**
     * 是否优先展示大图模板（默认关闭)
     */
    private boolean largeImgPriority = false;

    /**
     * 图片拉取失败监听器
     */
    private IImgFailCallback imgFailCallback;

    /**
     * 角标数变更监听类
     */
    private IBadgeCount badgeCountListener = DEFAULT_BADGE_COUNT_LISTENER;

    /**
     * The listener is static and shared by every config. As a static field it is set when the
     * class loads, before any instance field initializer reads it.
     */
    private static IBadgeCount DEFAULT_BADGE_COUNT_LISTENER = new IBadgeCount() {
        @Override
        public int getBadgeCount(JSONObject badgeinfo) {
            int badgeCount = 0;
            try {
                // A missing pushsdk or redpoint object makes optJSONObject return null. The next
                // dereference then throws, the Throwable is caught, and 0 is returned.
                JSONObject badgeInfo = badgeinfo.optJSONObject("pushsdk");
                JSONObject redpoint = badgeInfo.optJSONObject("redpoint");
                int unreadCnt = redpoint.optInt("count");
                int type = redpoint.optInt("type");
                int max = redpoint.optInt("max");
                // For example, type 102 with count 3 clears the badge and still returns 3, types 1
                // and 2 return 0, and any other type returns the count.
                if (type == 102) {
                    TemplateManager.getInstance().clearBadgeCount();
                } else if (type == 1 || type == 2) {
                    return badgeCount;
                }
                badgeCount = unreadCnt;
            } catch (Throwable e) {
                Log.e(TAG, "getBadgeCount: ", e);
            }
            return badgeCount;
        }
    };

    /**
     * A zero id leaves the current icon unchanged.
     */
    public TemplateConfig setNofiticationIcon(int smallIconResId, int largeIconResId) {
        if (smallIconResId != 0)
            this.smallIconResourceId = smallIconResId;
        if (largeIconResId != 0)
            this.largeIconResourceId = largeIconResId;
        return this;
    }

    public int getLargeIconResourceId() {
        return largeIconResourceId;
    }

    public int getSmallIconResourceId() {
        return smallIconResourceId;
    }

    public boolean isEnableCustomHeadsUpContentView() {
        return isEnableCustomHeadsUpContentView;
    }

    public TemplateConfig setEnableCustomHeadsUpContentView(boolean enableCustomHeadsUpContentView) {
        isEnableCustomHeadsUpContentView = enableCustomHeadsUpContentView;
        return this;
    }

    public boolean isEnableBadge() {
        return isEnableBadge;
    }

    public TemplateConfig setEnableBadge(boolean enableBadge) {
        isEnableBadge = enableBadge;
        return this;
    }

    /**
     * After setBadgeCountListener(null), the next read falls back to the default and stores it
     * again.
     */
    public IBadgeCount getBadgeCountListener() {
        if (badgeCountListener == null) {
            this.badgeCountListener = DEFAULT_BADGE_COUNT_LISTENER;
        }
        return badgeCountListener;
    }

    public TemplateConfig setBadgeCountListener(IBadgeCount badgeCountListener) {
        this.badgeCountListener = badgeCountListener;
        return this;
    }

    public IImgFailCallback getImgFailCallback() {
        return imgFailCallback;
    }

    public TemplateConfig setImgFailCallback(IImgFailCallback imgFailCallback) {
        this.imgFailCallback = imgFailCallback;
        return this;
    }

    public String getEfoxAppid() {
        return efoxAppid;
    }

    public void setEfoxAppid(String efoxAppid) {
        this.efoxAppid = efoxAppid;
    }
}
