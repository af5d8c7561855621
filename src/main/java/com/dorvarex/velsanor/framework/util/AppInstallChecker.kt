/*
 * Installed check through the application context's package manager.
 */
package com.dorvarex.velsanor.framework.util

import android.content.pm.PackageManager

object AppInstallChecker {

    /**
     * True when the package manager knows the package.
     */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Flags 0 fetches basic info only; on Android 11 and later, a package hidden by
            // visibility rules also throws here.
            BasicConfig.getAppContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
