/*
 * A bound service shows the progress and outcome of an app download in one notification. A client
 * binds, calls startNotification on the DownloadBinder, and then calls reportProgress repeatedly.
 * It finishes with reportCompleted or reportError. The manager, builder, RemoteViews and content
 * intent are fields shared by these steps and are set up by initNotification. Progress reported
 * before startNotification changes nothing, because those fields are still null and every use goes
 * through a safe call. A completed download whose archive passes validation replaces the progress
 * notification with an install notification and also launches the installer directly.
 */
package com.dorvarex.velsanor.update.impl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.aivacom.tcduiai.R
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.utils.ApkInstaller
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.update.util.UpdateEnvironment
import java.io.File
import kotlin.jvm.JvmField
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * app下载通知栏服务
 * 用来显示app文件下载进度以及app完成下载后提示安装操作
 */
class AppFileDownloadService : Service() {

    // 通知栏通知id
    private val downloadNotificationId = 100001

    /**
     * Time of the last progress redraw, used to throttle updates to about one per second.
     * initNotification resets it, so progress in the first second is skipped unless it already
     * reaches the total.
     */
    private var lastUpdateTime: Long = 0

    /**
     * These fields stay null until initNotification runs. The progress handler relies on safe
     * calls to skip work until then.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var emptyIntent: Intent? = null
    private var contentIntent: PendingIntent? = null
    private var notificationManager: NotificationManager? = null
    private var remoteViews: RemoteViews? = null
    private val binder: DownloadBinder = DownloadBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        createForegroundNotification()
        KLog.debug(TAG, "onCreate")
    }

    /**
     * On API 26 and above this creates the channel and puts the service in the foreground with a
     * blank notification whose id 1 differs from downloadNotificationId. Below API 26 nothing
     * happens. The method runs from onCreate and again from initNotification.
     */
    private fun createForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建一个NotificationChannel(id唯一),arg3重要性级别，一旦创建成功不能通过代码方式修改，只能跳转到设置中进行手动修改
            val notificationChannel = NotificationChannel(
              "bilin_download_channel",
              "下载",
              NotificationManager.IMPORTANCE_DEFAULT
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
              notificationChannel)
            val notification = NotificationCompat.Builder(this, "bilin_download_channel")
              .setContentTitle("")
              .setContentText("")
              .build()
            startForeground(1, notification);
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Returned from onBind. Each method forwards to a private notification method of the enclosing
     * service instance.
     */
    inner class DownloadBinder : Binder() {
        // 通知栏进度显示的具体信息
        fun reportProgress(progress: Long, total: Long) {
            showProgressNotification(progress, total)
        }

        fun reportCompleted(file: File, entity: UpdateEntity) {
            showCompletedNotification(file, entity)
        }

        fun reportError() {
            showErrorNotification()
        }

        fun startNotification() {
            initNotification()
        }
    }

    private fun initNotification() {
        lastUpdateTime = System.currentTimeMillis()
        createForegroundNotification()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel("bilin_download_channel","下载", importance)
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            mChannel.setSound(null, null)
            notificationManager!!.createNotificationChannel(mChannel)
        }
        // The content intent wraps an Intent with an empty action. It is reused by the progress
        // and error notifications.
        emptyIntent = Intent("")
        contentIntent = PendingIntent.getActivity(this, 0,
                emptyIntent, 0)
        // The custom layout starts at 0% with an empty bar of maximum 100. setProgressBar's final
        // false means the bar is determinate.
        remoteViews = RemoteViews(packageName, R.layout.ap_tongcheng_notification_download)
        // The icon on the custom view is replaced only when a registered IUpdateService reports
        // one. Otherwise the layout's own image stays.
        val appIconId = Axis.getService(IUpdateService::class.java)?.getAppIcon()
        if (null != appIconId) {
            remoteViews!!.setImageViewResource(R.id.ivIcon, appIconId)
        }
        remoteViews!!.setTextViewText(R.id.tvnow, getString(R.string.version_download_2))
        remoteViews!!.setTextViewText(R.id.tvjingdu, "0%")
        remoteViews!!.setProgressBar(R.id.progress_horizontal, 100, 0, false)
        notificationBuilder = createNotificationBuilder()
        notificationBuilder!!.setCustomContentView(remoteViews)
        notificationManager!!.notify(downloadNotificationId, notificationBuilder!!.build())
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        // Falls back to the bundled notification icon when no IUpdateService is found or it
        // returns no icon.
        val appIconId = Axis.getService(IUpdateService::class.java)?.getAppIcon() ?: R.drawable.ap_notification_icon
        return NotificationCompat.Builder(this, "bilin_download_channel")
                .setContentIntent(contentIntent)
                .setSmallIcon(appIconId)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    private fun showProgressNotification(progress: Long, total: Long) {
        KLog.debug(TAG,"onProgress-----------------------progress = $progress ,total = $total")
        // The view is redrawn only if more than 1000 ms have passed or the download has reached
        // its total, so the final state is always shown. For example, progress 512 of total 2048
        // gives 0.25 × 100 = 25%. With a total of 0 the float division gives NaN or Infinity
        // before toInt.
        if (System.currentTimeMillis() - lastUpdateTime > 1000 || progress >= total) {
            lastUpdateTime = System.currentTimeMillis()
            val pro = (progress * 1.0f / total * 100).toInt()
            remoteViews?.setProgressBar(R.id.progress_horizontal, 100, pro, false)
            remoteViews?.setTextViewText(R.id.tvjingdu, "$pro%")
            notificationBuilder?.setSound(null)
            notificationBuilder?.setVibrate(null)
            // Reposting under the same id many times would otherwise be able to alert on each
            // update. Sound, vibration and repeat alerts are turned off.
            notificationBuilder?.setOnlyAlertOnce(true)
            notificationManager?.notify(downloadNotificationId, notificationBuilder?.build())
        }
    }

    /**
     * Cancels the progress notification and posts a plain, tap-to-dismiss message under the same
     * id. The custom progress view is not used here.
     */
    private fun showErrorNotification() {
        KLog.error(TAG,"onError-----------------------")
        notificationManager?.cancel(downloadNotificationId)
        val builder = createNotificationBuilder()
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder.setContentText(getString(R.string.ap_tongcheng_version_download_8));
        builder.setContentTitle(getString(R.string.ap_tongcheng_version_download_4));
        notificationManager?.notify(downloadNotificationId, builder.build());
    }

    companion object {
        @JvmField
        val TAG: String = AppFileDownloadService::class.java.simpleName

        /**
         * Kept in the companion, so it is shared by all instances and outlives the service. It is
         * set only after a validated download while BasicConfig is initialized.
         */
        var savedFile: File? = null
    }

    private fun showCompletedNotification(file: File, entity: UpdateEntity) {
        KLog.error(TAG, "onCompleted-----------------------")
        var updateFile = file
        val context = this
        // Validation of the downloaded file's absolute path decides between the install branch and
        // the failure branch below.
        if (UpdateEnvironment.isArchiveValid(context, updateFile.absoluteFile.toString())) {
            KLog.info("UpdateService", "UriupdateFile=" + updateFile + ".absoluteFile")
            // The same installer intent backs the notification tap and the immediate startActivity
            // call.
            val installIntent = ApkInstaller.buildInstallIntent(context, updateFile)
            val pendingIntent = PendingIntent.getActivity(context, 0,
                    installIntent, 0)
            notificationManager?.cancel(downloadNotificationId)
            val builder = createNotificationBuilder()
            builder.setAutoCancel(true);
            builder.setCustomContentView(null);
            builder.setContentIntent(pendingIntent);
            builder.setContentText(getString(R.string.version_download_4));
            builder.setContentTitle("同城对爱");
            // Unlike the silenced progress updates, the completion notification plays the default
            // sound.
            builder.setDefaults(Notification.DEFAULT_SOUND);
            notificationManager?.notify(downloadNotificationId, builder.build());
            // If launching the installer throws, the exception is only printed. The posted
            // notification still lets the user start the install by tapping it.
            try {
                startActivity(installIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //后台升级才保存安装包的位置
            if (BasicConfig.isInitialized()) {
                KLog.debug(TAG,"update in background save apk hint install")
                savedFile = file
            }
        } else {
            // For an invalid file, a failure notification replaces the progress one under the same
            // id, and a short toast is also shown.
            notificationManager?.cancel(downloadNotificationId)
            val builder = createNotificationBuilder()
            builder.setAutoCancel(true);
            builder.setContentIntent(contentIntent);
            builder.setContentText(getString(R.string.ap_tongcheng_new_appupdate));
            builder.setContentTitle(getString(R.string.ap_tongcheng_version_download_4));
            notificationManager?.notify(downloadNotificationId, builder.build());
            Toast.makeText(context, getString(R.string.ap_tongcheng_update_failed),Toast.LENGTH_SHORT).show()
        }
    }


}
