/*
 * Turns push SDK callbacks into system notifications and logs the rest. A received message body is
 * parsed as JSON into NotifyInfo, filled from MiddleStyleNotifyInfo when it has no skip link, and
 * wrapped in a PendingIntent to PushReceiverActivity that carries that link. A main-thread
 * coroutine then loads the optional image and posts either the high-importance or the normal
 * notification under the message id. A click hands the payload text to
 * IPushService.handlePushMessage, and the other callbacks only write logs.
 */
package com.dorvarex.velsanor.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorvarex.velsanor.framework.glide.GlideUtils2
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.msg.api.IMsgService
import com.dorvarex.velsanor.push.api.IPushService
import com.dorvarex.velsanor.push.api.bean.MiddleStyleNotifyInfo
import com.dorvarex.velsanor.push.api.bean.NotifyInfo
import com.yy.pushsvc.bridge.IPushCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * 推送消息回调，App 在后台时将收到的推送展示为通知
 */
class PushMsgCallbackImpl(private val iconRes: Int) : IPushCallback {

    override fun onPushMessageReceived(
        msgId: Long,
        msgBody: ByteArray?,
        channelType: String?,
        ctx: Context?,
        msgData: Map<String, String>?,
    ) {
        // The body is force-unwrapped here, so a null body throws before any notification is
        // built.
        KLog.info(TAG, "onPushMessageReceived msgId = $msgId ,channelType = $channelType,${String(msgBody!!)} ")
        showPushNotification(msgId, msgBody, channelType, ctx)
    }

    override fun onNotificationClicked(
        msgID: Long,
        payload: ByteArray?,
        channelType: String?,
        ctx: Context?,
        efoxType: Int,
    ) {
        KLog.info(TAG, "onNotificationClicked msgID $msgID ," + String(payload!!))
        // The payload is decoded with the platform default charset, and the click is dropped if
        // Axis returns no IPushService.
        Axis.getService(IPushService::class.java)?.handlePushMessage(String(payload))
    }

    override fun onNotificationArrived(
        msgID: Long,
        payload: ByteArray?,
        channelType: String?,
        ctx: Context?,
        efoxType: Int,
    ) {
        KLog.info(TAG, "onNotificationArrived msgID = $msgID " + payload?.let { String(it) })
    }

    private fun showPushNotification(msgId: Long, msgBody: ByteArray, channelType: String?, context: Context?) {
        // Returns without posting anything whenever BasicConfig reports it is not initialized.
        if (!BasicConfig.isInitialized()) {
            KLog.warn(TAG, "application is Frontground,push don't show")
            return
        }
        val jsonText = String(msgBody)
        val notifyInfo = JsonUtils.fromJson(jsonText, NotifyInfo::class.java)
        // With no skiplink, the same JSON is parsed again as MiddleStyleNotifyInfo, whose link,
        // title and desc overwrite skiplink, pushTitle and pushtext. For example, a body with only
        // yypushskiplink "a" and title "T" gives skiplink "a" and pushTitle "T". If both links are
        // empty, the literal "default link" is used.
        if (notifyInfo.skiplink.isNullOrEmpty()) {
            val notifyInfo2 = JsonUtils.fromJson(jsonText, MiddleStyleNotifyInfo::class.java)
            if (notifyInfo2.yypushskiplink.isNullOrEmpty()) {
                notifyInfo.skiplink = "default link"
            } else {
                notifyInfo.skiplink = notifyInfo2.yypushskiplink
            }
            notifyInfo.pushTitle = notifyInfo2.title
            notifyInfo.pushtext = notifyInfo2.desc
        }

        val intent = Intent(context, PushReceiverActivity::class.java)
        // The extra must be set before the PendingIntent is created. Its request code
        // msgId.toInt() keeps only the low 32 bits, so with FLAG_UPDATE_CURRENT a later message
        // with the same truncated id replaces this intent's extras.
        intent.putExtra(PushReceiverActivity.getExtraUriKey(), notifyInfo.skiplink)

        // 以 msgId 作为 requestCode 创建 PendingIntent
        val pendingIntent = PendingIntent.getActivity(context, msgId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // The Elvis operator applies only to the else branch: a non-empty pushTitle wins,
        // otherwise title is used, and the fixed fallback applies only when title is null, so an
        // empty title stays empty.
        val pushTitle = if (!TextUtils.isEmpty(notifyInfo.pushTitle)) notifyInfo.pushTitle else notifyInfo.title
            ?: "同城对爱"
        // Chooses the text the same way, from pushtext, then desc, then the fixed fallback.
        val pushText = if (!TextUtils.isEmpty(notifyInfo.pushtext)) notifyInfo.pushtext else notifyInfo.desc
            ?: "同城对爱"

        // The image load suspends on the main dispatcher, so the notification is posted after this
        // callback has already returned.
        GlobalScope.launch(Dispatchers.Main) {
            val remoteUrl = notifyInfo.pushImage
            // An empty or missing URL means no large icon. A failed load may also yield null,
            // which setLargeIcon accepts.
            val bitmap: Bitmap? = if (remoteUrl.isNullOrEmpty()) null else GlideUtils2.loadBitmapSuspend2(context, remoteUrl)
            // For suspension notifications, IMsgService.notifyUser is also called before the
            // high-importance notification is built.
            val notification = if (notifyInfo.isSuspensionNotification) {
                Axis.getService(IMsgService::class.java)?.notifyUser()
                buildImportantNotification(context!!, pushTitle, pushText, pendingIntent, bitmap)
            } else {
                buildNormalNotification(context!!, pushTitle, pushText, pendingIntent, bitmap)
            }
            // Reuses the truncated msgId as the notification id, so a message with the same low 32
            // bits replaces the notification already shown.
            NotificationManagerCompat.from(context).notify(msgId.toInt(), notification)
        }
    }

    /**
     * 构建普通消息通知
     */
    private fun buildNormalNotification(context: Context, title: String?, text: String?, intent: PendingIntent, bitmap: Bitmap?): Notification {
        // Android 8.0 适配
        if (Build.VERSION.SDK_INT >= 26) {
            // 创建普通通知渠道
            NotificationChannelManager.PermissionHelper.createChannel(normal, normal, NotificationManager.IMPORTANCE_DEFAULT)
        }
        // The builder's channel id must match the channel created above on API 26+, or the
        // notification is not shown there.
        val mBuilder = NotificationCompat.Builder(context, normal).apply {
            setSmallIcon(iconRes)
            setContentTitle(title)
            setContentText(text)
            setWhen(System.currentTimeMillis())
            // Below API 26 these defaults supply sound, vibration and lights. On 26+ the channel's
            // settings govern instead.
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setContentIntent(intent)
            setAutoCancel(true)
            setLargeIcon(bitmap)
        }
        return mBuilder.build()
    }

    /**
     * 构建重要消息通知
     */
    private fun buildImportantNotification(context: Context, title: String?, text: String?, intent: PendingIntent, bitmap: Bitmap?): Notification {
        // Android 8.0 适配
        if (Build.VERSION.SDK_INT >= 26) {
            // 高重要级别的渠道
            val channel = NotificationChannel(important1, important1, NotificationManager.IMPORTANCE_HIGH).apply {
                // 关闭通知声音
                setSound(null, null)
            }
            // Once a channel exists, Android ignores later changes to its importance and sound, so
            // these settings take effect only when the channel is first created.
            val manager = RuntimeInfo.appContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, important1).apply {
            setSmallIcon(iconRes)
            setContentTitle(title)
            setContentText(text)
            setWhen(System.currentTimeMillis())
            // Silences the notification below API 26, where PRIORITY_MAX rather than the channel
            // sets the heads-up level.
            setSound(null)
            //设置通知优先级
            priority = NotificationCompat.PRIORITY_MAX
            // "Full Screen"
            setFullScreenIntent(null, true)
            setContentIntent(intent)
            setAutoCancel(true)
            setLargeIcon(bitmap)
        }
        return notificationBuilder.build()
    }


    override fun onNotificationCancel(msgID: Long, payload: ByteArray?, channelType: String?, ctx: Context?) {
        // Only logs, and the payload prints as an array reference rather than decoded text.
        KLog.info(TAG, "onNotificationCancel msgID:$msgID,payload:$payload,channelType:$channelType,ctx:$ctx")
    }

    override fun onPushUnreadMsgReceived(context: Context?, channelType: String?, msgJsonArray: JSONArray?) {
        KLog.info(TAG, "onPushUnreadMsgReceived，channelType = $channelType,msgJsonArray = $msgJsonArray")
    }

    override fun onTokenReceived(type: String?, token: ByteArray?, isThirdPartyToken: Boolean, ctx: Context?) {
        // The token is force-unwrapped, so a null token throws inside this logging call.
        KLog.info(TAG, "onTokenReceived()$type ${String(token!!)}")
    }

    override fun onAppUnbindRes(resCode: Int, account: String?, ctx: Context?) {
        KLog.info(TAG, "onAppUnbindRes()$resCode account $account")
    }

    override fun onAppBindRes(resCode: Int, account: String?, ctx: Context?) {
        KLog.info(TAG, "onAppBindRes()$resCode account $account")
    }

    companion object {
        private const val TAG = "PushMsgCallbackImpl"
        /**
         * These channel ids also serve as the user-visible channel names passed when the channels
         * are created.
         */
        private const val important1 = "重要消息1"
        private const val normal = "普通消息"
    }
}
