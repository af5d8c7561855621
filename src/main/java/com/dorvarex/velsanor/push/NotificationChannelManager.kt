/*
 * Wraps the notification permission check, the settings screen and channel creation. All of them
 * use the application context held in RuntimeInfo, so callers need no Activity. PermissionHelper
 * needs no setup, and every call reads the context anew.
 */
package com.dorvarex.velsanor.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/** The app's notification channels and the notification permission. */
object NotificationChannelManager {
    private const val TAG = "NotificationChannelManager"

    object PermissionHelper {
        /** Whether the user allows this app's notifications. */
        fun isNotificationEnabled(): Boolean =
            NotificationManagerCompat.from(RuntimeInfo.sAppContext).areNotificationsEnabled()

        /** Opens the system page of this app's notification settings. */
        fun requestPermission() {
            val context = RuntimeInfo.sAppContext
            // Android 8 and later open the app's notification settings directly; older versions
            // only have the app details page.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            // NEW_TASK is needed because the application context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity handles the intent, the error is logged and nothing opens.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                KLog.e(TAG, "requestPermission failed", e)
            }
        }

        /** Creates the channel (Android 8 and later); an existing channel keeps its settings. */
        fun createChannel(channelId: String, channelName: String, importance: Int) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val manager = RuntimeInfo.sAppContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
        }
    }
}
