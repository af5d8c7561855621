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

/**
 * Posts and cancels foreground notifications through NotificationService, binding to it on first
 * use. Posts made before the service is connected are sent once it is.
 */
object ForegroundNotificationHelper {

    private const val CHANNEL_ID = "foreground_notification"

    private var service: IForegroundService? = null
    private var bound = false
    private val pending = ArrayList<(IForegroundService) -> Unit>()

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            bound = true
            service = IForegroundService.ForegroundServiceStub.asInterface(binder)
            service?.let { s -> pending.forEach { it(s) } }
            pending.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
            service = null
        }
    }

    fun isServiceBound(): Boolean = bound

    fun startNotification(
        id: Int,
        context: Context,
        title: String,
        text: String,
        targetActivity: Class<*>,
        iconResId: Int,
        showWhen: Boolean = true
    ) {
        post(context) { it.postNotification(id, title, text, CHANNEL_ID, targetActivity.name, iconResId) }
    }

    fun show(id: Int, context: Context, title: String, content: String, targetActivity: Class<*>, iconResId: Int) {
        startNotification(id, context, title, content, targetActivity, iconResId, true)
    }

    fun cancelNotification(id: Int) {
        service?.cancelNotification(id)
    }

    fun dismiss(id: Int) {
        cancelNotification(id)
    }

    private fun post(context: Context, action: (IForegroundService) -> Unit) {
        val s = service
        if (s != null) {
            action(s)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
            }
        }
        pending.add(action)
        context.applicationContext.bindService(Intent(context, NotificationService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
