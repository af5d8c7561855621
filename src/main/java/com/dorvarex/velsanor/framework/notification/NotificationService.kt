/*
 * Bound service that lets clients show or remove its foreground notification through a binder.
 * postNotification builds a notification from a channel, texts, an icon resource and a target
 * activity class name, then moves the service to the foreground with it. cancelNotification leaves
 * the foreground and removes it. When the app's task is removed, the service leaves the foreground
 * and ends the whole process about a second later.
 */
package com.dorvarex.velsanor.framework.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.norvino.helper.IForegroundService
import kotlin.system.exitProcess

/**
 * 前台通知服务实现
 * */
class NotificationService: Service() {

    @get:JvmName("binderInstance")
    private val binder by lazy {
        NotificationBinder()
    }

    override fun onBind(intent: Intent): IBinder = getBinder()

    override fun onTaskRemoved(rootIntent: Intent) {
        stopForeground(true)
        // Handler() uses the calling thread's looper, here the main one, and super runs without
        // waiting for the exit.
        Handler().postDelayed({
            exitProcess(0)
        }, 1000)
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    private fun getBinder(): NotificationBinder = binder

    /*
    * 通知服务的Binder实现
    * */
    inner class NotificationBinder: IForegroundService.ForegroundServiceStub() {

        override fun postNotification(id: Int, contentTitle: String, contentText: String, channelId: String, pendingClazz: String, logoId: Int) {
            val notification = buildNotification(channelId, contentTitle, contentText, pendingClazz, logoId)
            Log.d("NotificationHelper", "postNotification :${id}")
            // Each call replaces the current foreground notification. cancelNotification ignores
            // its id and removes whatever is shown.
            startForeground(id, notification)
        }

        override fun cancelNotification(id: Int) {
            stopForeground(true)
        }
    }

    /**
     * 构建系统通知
     * */
    private fun buildNotification(channelId: String, contentTitle: String, contentText: String, pendingClazz: String, logoId: Int): Notification {
        return NotificationCompat.Builder(applicationContext, channelId)
            .setLargeIcon(BitmapFactory.decodeResource(resources, logoId))
            .setSmallIcon(logoId)
            .setContentText(contentText)
            .setContentTitle(contentTitle)
            .setContentIntent(createPendingIntent(pendingClazz))
            .build()
    }

    /*
    * 创建Pending点击打开目标Activity的Intent
    * */
    private fun createPendingIntent(pendingClazz: String): PendingIntent {
        // Class.forName throws if the name is unknown. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent and updates it in place. FLAG_IMMUTABLE is added from API 23.
        return PendingIntent.getActivity(applicationContext, 0, Intent(applicationContext, Class.forName(pendingClazz)),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

}
