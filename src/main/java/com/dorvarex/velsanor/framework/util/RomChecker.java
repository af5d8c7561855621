package com.dorvarex.velsanor.framework.util;

import android.os.Build;

/**
 * ROM checks for the overlay permission: on MIUI and Flyme the platform check is not reliable, and
 * there the overlay app-op (24) is the answer, also when it denies.
 */
final class RomChecker {
    private RomChecker() {
    }

    private static boolean isOpRom() {
        String manufacturer = Build.MANUFACTURER;
        return "Xiaomi".equalsIgnoreCase(manufacturer) || "Meizu".equalsIgnoreCase(manufacturer);
    }

    /**
     * Whether to ask the app-op through AppOpsManager's declared checkOp instead of the platform.
     */
    static boolean shouldUseDeclaredCheck() {
        return isOpRom();
    }

    /**
     * Whether a non-allowed app-op mode is taken as a denial; elsewhere the permission counts as
     * granted.
     */
    static boolean shouldReturnGranted() {
        return isOpRom();
    }
}
