package com.yy.simpleui.floatwindow

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Whether the app may draw floating windows.
 */
object PermissionUtil {
    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
