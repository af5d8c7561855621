package com.dorvarex.velsanor.framework.util;

import android.os.Build;

/**
 * Picks the overlay-permission check that a vendor ROM needs: Meizu's Flyme answers the app-op
 * through AppOpsManager's declared checkOp on API 23 and up; MIUI enforces the app op on API 19 to
 * 22, where a mode other than allowed means no permission.
 */
public class RomChecker {

    public static boolean shouldUseDeclaredCheck() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean shouldReturnGranted() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
