/*
 * Checks notification permission through NotificationManagerCompat and opens a system settings
 * screen for this package, choosing the screen by API level.
 */
package com.dorvarex.velsanor.im.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 通知权限：是否已开启，以及打开本应用的通知设置页
 */
object NotificationUtil {

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSetting(context: Context) {
        // From Android O (API 26) the per-app notification screen is opened; older versions get
        // the app details screen instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // If the chosen screen cannot be started, the app details screen is tried; an
            // exception from this second start reaches the caller.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
