/*
 * Reports right-to-left layout only when the default locale is RTL and the app's manifest flag
 * also allows it.
 */
package com.dorvarex.velsanor.framework.util;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import tv.athena.util.RuntimeInfo;

public class RtlUtil2 {

    /**
     * Null means not yet checked; once set to true or false, it is never recomputed.
     */
    private static Boolean cachedAppFlag = null;

    // Checks ApplicationInfo.FLAG_SUPPORTS_RTL of this app, cached after the first call
    private static boolean checkAppFlag() {
        if(cachedAppFlag != null) {
            return cachedAppFlag;
        }
        try {
            cachedAppFlag = (RuntimeInfo.getAppContext().getPackageManager().getPackageInfo(
                    RuntimeInfo.getAppContext().getPackageName(), 0).applicationInfo.flags
                    & 4194304) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            cachedAppFlag = false;
        }
        return cachedAppFlag;
    }

    public static boolean isRtl() {
        // && short-circuits, so the package lookup runs only when the locale is RTL.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL && checkAppFlag();
    }

}
