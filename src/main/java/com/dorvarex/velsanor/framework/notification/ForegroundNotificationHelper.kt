/*
 * All calls share three pieces of state: service is set once the binder connects, bound holds the
 * last bindService result, and pending queues actions until a connection arrives. A post with no
 * connection queues its action, and it binds through the application context if bound is false.
 * onServiceConnected then runs the queue and empties it. Disconnection clears service and bound,
 * so the next post binds again.
 */
package com.dorvarex.velsanor.framework.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.norvino.helper.IForegroundService
import tv.athena.klog.api.KLog

/**
 * Posts foreground notifications through NotificationService: the service is bound on the first
 * post, and posts made before the connection is up are sent once it is.
 */
object ForegroundNotificationHelper {

    private const val TAG = "ForegroundNotificationHelper"
    private const val CHANNEL_ID = "foreground_notification"

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; while it is null,
     * actions go to pending.
     */
    private var service: IForegroundService? = null
    private var bound = false
    private val pending = ArrayList<(IForegroundService) -> Unit>()

    @JvmStatic
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            KLog.i(TAG, "onServiceConnected")
            val s = IForegroundService.ForegroundServiceStub.asInterface(binder)
            service = s
            // Copied and cleared first, so each queued action runs once; runCatching keeps one
            // failing action from stopping the rest.
            val actions = ArrayList(pending)
            pending.clear()
            actions.forEach { runCatching { it(s) } }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            KLog.i(TAG, "onServiceDisconnected")
            service = null
            // Resetting bound makes the next run() call bindService again.
            bound = false
        }
    }

    /**
     * Reports the bindService result, not whether the binder is connected.
     */
    @JvmStatic
    fun isServiceBound(): Boolean = bound

    /**
     * Shows a notification whose tap opens targetActivity.
     */
    @JvmStatic
    @JvmOverloads
    fun startNotification(id: Int, context: Context, title: String, text: String,
                          targetActivity: Class<*>, iconResId: Int, showWhen: Boolean = true) {
        // Creates the channel before posting, since on API 26 and later a post needs it.
        createChannel(context)
        run(context) {
            // In IForegroundService's order: (id, title, text, channelId, class, icon).
            it.postNotification(id, title, text, CHANNEL_ID, targetActivity.name, iconResId)
        }
    }

    @JvmStatic
    fun show(id: Int, context: Context, title: String, text: String, targetActivity: Class<*>, iconResId: Int) =
        startNotification(id, context, title, text, targetActivity, iconResId)

    @JvmStatic
    fun cancelNotification(id: Int) {
        val s = service
        if (s != null) {
            runCatching { s.cancelNotification(id) }
        } else {
            // Queued without binding; it runs only when a later post binds and connects.
            pending.add { it.cancelNotification(id) }
        }
    }

    @JvmStatic
    fun dismiss(id: Int) = cancelNotification(id)

    private fun run(context: Context, action: (IForegroundService) -> Unit) {
        val s = service
        if (s != null) {
            runCatching { action(s) }.onFailure { KLog.e(TAG, "post error", it) }
            return
        }
        pending.add(action)
        if (!bound) {
            val intent = Intent(context, NotificationService::class.java)
            // The application context keeps the binding independent of the caller's lifecycle; a
            // false result leaves bound false, so the next post tries again.
            bound = context.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            KLog.i(TAG, "bindService $bound")
        }
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Created once; later calls find the channel and skip this step. Its name is the same
            // as its id.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
            }
        }
    }
}
