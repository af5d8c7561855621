/*
 * Tracks an unread badge count that persists across calls and shows it on the launcher icon
 * through ShortcutBadger. Each public method reads the stored count, changes it, writes it back
 * with apply(), and then passes the new value to ShortcutBadger. Adding stores the raw sum but
 * caps the value it shows to the range 0..99. Reducing floors the stored value at zero.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.os.Build;

import com.yy.pushsvc.core.log.PushLog;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Keeps an unread count in SharedPreferences and passes it to ShortcutBadger. Every public method does
 * nothing on one Build.BRAND, and any Throwable is logged rather than thrown.
 */
class BadgeUtil {
    private static final String TAG = "BadgeUtil";
    private static final String SP_BADGEUTIL = "SP_BADGEUTIL";
    private static final String SP_UNREAD_COUNT = "SP_UNREAD_COUNT";

    public static void addBadge(Context context, int count) {
        try {
            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log(TAG + ",addBadge,count=" + count);
                // addCountSP stores the uncapped sum, so the two lines below only cap what is
                // shown. For example, a stored 98 plus 5 stores 103 and shows 99.
                int newCount = addCountSP(context, count);
                newCount = newCount > 0 ? newCount : 0;
                newCount = newCount > 99 ? 99 : newCount;

                ShortcutBadger.applyCount(context, newCount);
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",erro=" + e);
        }
    }

    public static void clearCount(Context context) {
        try {
            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log(TAG + ",clearCount");
                clearCountSP(context);
                ShortcutBadger.applyCount(context, 0);
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",erro=" + e);
        }

    }

    public static void reduceBadgeCount(Context context, int count) {
        try {
            if (!Build.BRAND.equalsIgnoreCase("xiaomi")) {
                PushLog.inst().log(TAG + ",reduceBadgeCount,count=" + count);
                // reduceCountSP has already floored the result at zero, so the badge is set
                // straight from the value it returns.
                int reduceComplete = reduceCountSP(context, count);
                ShortcutBadger.applyCount(context, reduceComplete);
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",erro=" + e);
        }
    }

    /**
     * Returns 0 when nothing has been stored yet or after clearCountSP.
     */
    private static int getUnReadCount(Context context) {
        int count = context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE).getInt(SP_UNREAD_COUNT, 0);
        return count;
    }

    private static void clearCountSP(Context context) {
        context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE).edit().putInt(SP_UNREAD_COUNT, 0).apply();
    }

    /**
     * Returns the new stored total without any capping. For example, a stored 3 plus 2 writes and
     * returns 5, and a negative count lowers the total.
     */
    private static int addCountSP(Context context, int count) {
        int oldCount = getUnReadCount(context);
        int newCount = oldCount + count;
        context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE).edit().putInt(SP_UNREAD_COUNT, newCount).apply();
        return newCount;
    }

    /**
     * The result is floored at zero before it is written. For example, a stored 3 reduced by 5
     * writes and returns 0.
     */
    private static int reduceCountSP(Context context, int count) {
        int oldCount = getUnReadCount(context);
        int newCount = oldCount - count;
        newCount = newCount > 0 ? newCount : 0;
        context.getSharedPreferences(SP_BADGEUTIL, Context.MODE_PRIVATE).edit().putInt(SP_UNREAD_COUNT, newCount).apply();
        return newCount;
    }
}
