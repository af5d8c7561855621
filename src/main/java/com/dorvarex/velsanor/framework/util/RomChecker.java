package com.dorvarex.velsanor.framework.util;

import android.os.Build;

/**
 * ROM quirks of the floating-window permission check (PermissionUtil2).
 */
final class RomChecker {
    private RomChecker() {
    }

    /**
     * MIUI answers Settings.canDrawOverlays wrongly, so there the app op is read through the
     * declared checkOp method instead.
     */
    static boolean shouldUseDeclaredCheck() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether a mode other than MODE_ALLOWED from the reflected app-op check means "not granted".
     * Before API 23 only MIUI keeps its own permission screen (see simpleui Miui), and there the
     * app op is not the source of truth, so the permission is taken as granted.
     */
    static boolean shouldReturnGranted() {
        return !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
