/*
 * Builds and shows toasts through the application context held by RuntimeInfo. Every toast is
 * created by makeToast, which uses ToastCompat on API 25 and the platform Toast on all other
 * levels.
 */
package com.dorvarex.velsanor.framework.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import tv.athena.util.RuntimeInfo;
import tv.athena.util.toast.ToastCompat;

/**
 * 加入toast的自定义逻辑，方便修改统一的toast提示。
 */
public class ToastUtil2 {

    public static void showToast(String textRes) {
        makeToast(RuntimeInfo.appContext, textRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a short toast centered on screen instead of at the default position.
     */
    public static void showCenteredToast(String textRes) {
        makeToastWithGravity(textRes, true, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeToast(Context baseContext, String textRes, int toastDuration) {
        // Android 7.1（API 25）走单独的 Toast 实现
        if (isApi25()) {
            return ToastCompat.makeText(baseContext, textRes, toastDuration);
        } else {
            return Toast.makeText(baseContext, textRes, toastDuration);
        }
    }

    /**
     * Resolves the string resource with the application context, then shows it centered for the
     * short duration.
     */
    public static void showToastById(int resResid) {
        makeToastWithGravity(RuntimeInfo.appContext.getString(resResid), true, Toast.LENGTH_SHORT).show();
    }

    /**
     * When isCenter is false the toast keeps the default gravity that makeToast gave it.
     */
    private static Toast makeToastWithGravity(String textRes, boolean isCenter, int toastDuration) {
        Toast toast = makeToast(RuntimeInfo.appContext, textRes, toastDuration);
        if (isCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }

    public static boolean isApi25() {
        // This is an exact match, so API 24 and API 26 or later both use the platform Toast.
        return Build.VERSION.SDK_INT == 25;
    }
}
