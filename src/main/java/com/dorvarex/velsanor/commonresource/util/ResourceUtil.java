/*
 * Static accessors resolve string, color and drawable resources through the application context
 * held by RuntimeInfo, so callers need no Context of their own. The unsuffixed getters delegate to
 * the matching "2" variants.
 */
package com.dorvarex.velsanor.commonresource.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import tv.athena.util.RuntimeInfo;

public class ResourceUtil {
    public static String getString2(@StringRes int stringResId) {
        return RuntimeInfo.appContext.getResources().getString(stringResId);
    }
    /**
     * Uses the theme-less Resources.getColor, so any theme attributes in the color resource are
     * not resolved.
     */
    public static int getColor2(@ColorRes int colorRes) {
        return RuntimeInfo.appContext.getResources().getColor(colorRes);
    }
    @SuppressWarnings("deprecation")
    public static Drawable getDrawable2(@DrawableRes int resId) {
        return RuntimeInfo.appContext.getResources().getDrawable(resId);
    }
    public static String getString(@StringRes int stringResId) {
        return getString2(stringResId);
    }
    public static Drawable getDrawable(@DrawableRes int resId) {
        return getDrawable2(resId);
    }
    public static Resources getResources() {
        return RuntimeInfo.appContext.getResources();
    }
}
