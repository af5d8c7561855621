/*
 * Keeps a party or 1v1 room alive in the background by showing a foreground-service notification.
 * After register() subscribes the companion, each background or foreground event first updates the
 * online-time report. Going to the background while in a room attaches the current
 * FragmentActivity and starts the notification. Returning to the foreground cancels it if one was
 * started. The activity is held weakly and its lifecycle is observed, so destruction unbinds the
 * service and drops the reference.
 */
package com.duowan.voice.room

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.notification.BringFrontActivity
import com.dorvarex.velsanor.framework.notification.ForegroundNotificationHelper
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.pcureport.TerminalChannelReportImpl
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

/**
 * 语音房保活操作类
 */
internal class KeepAliveRoom {

    companion object {

        fun register() {
            SlyRegistry.register(this)
        }

        fun unregister() {
            SlyRegistry.unregister(this)
        }

        /**
         * 根据当前状态，需要切换上下的Context，保持Activity不会被泄露
         */
        private var activityRef: WeakReference<FragmentActivity?> = WeakReference(null)

        private val TAG = "KeepAliveRoom"

        /**
         * One shared observer is moved between activities by attachActivity. On ON_DESTROY it
         * unbinds the service if bound, clears the weak reference and detaches itself so the
         * destroyed activity is not retained.
         */
        private val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (ForegroundNotificationHelper.isServiceBound()) {
                        activityRef.get()?.unbindService(ForegroundNotificationHelper.serviceConnection)
                    }
                    activityRef.clear()
                    source.lifecycle.removeObserver(this)
                }
            }
        }

        fun cancelForegroundService() {
            val currentContext = activityRef.get()
            // If the activity has already been collected, only the unbind is skipped; the
            // notification is still cancelled below.
            currentContext.let { context ->
                KLog.i(TAG, "cancelForegroundService")
                try {
                    if (ForegroundNotificationHelper.isServiceBound()) {
                        context?.unbindService(ForegroundNotificationHelper.serviceConnection)
                    }
                }catch (e:Throwable){
                }
                // The cancel runs in a GlobalScope coroutine, so foregroundServiceStarted becomes
                // false only when that coroutine runs, not when this method returns.
                GlobalScope.launch {
                    // Reads without incrementing, so this is the id used by the most recent
                    // startNotification call, e.g. 1000001 after the first start.
                    val id = notificationIdCounter.get()
                    ForegroundNotificationHelper.cancelNotification(id)
                    foregroundServiceStarted = false
                }
                activityRef.clear()
            }
        }

        /**
         * 是否在房间中
         */
        private fun isInRoom(): Boolean {
            // 派对模式房间
            val isRoomInUse = BoolUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isInLiveRoom())
            // 单人交友直播间
            val is1v1InUse = BoolUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())
            KLog.i(TAG, "isInRoom isRoomInUse $isRoomInUse, is1v1InUse $is1v1InUse.")
            return isRoomInUse || is1v1InUse
        }

        private fun getNotifyTitle(): String {
            val is1v1InUse = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()
            val isKtvMode = Axis.getService(IVideoChatService::class.java)?.isKtvRoom()
            // Order sets priority: if both 1v1 and KTV report true, the 1v1 title wins, and the
            // party title is used when neither does.
            return when {
                BoolUtils.isTrue(is1v1InUse) -> ResourceUtils.getString(R.string.liveroom_1v1_notification_title)
                BoolUtils.isTrue(isKtvMode) -> ResourceUtils.getString(R.string.liveroom_karaoke_notification_title)
                else -> ResourceUtils.getString(R.string.liveroom_party_notification_title)
            }
        }

        private fun getNotifyContent(): String {
            val isRoomMinimized = BoolUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isLiveRoomMinimized())

            // The return-to-room text is chosen if either the party room or the 1v1 view is
            // minimized.
            val isMinimized: Boolean = isRoomMinimized || BoolUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.is1v1Minimized())
            KLog.i(TAG, "getNotifyContent isMinimized $isMinimized.")
            return if (isMinimized) ResourceUtils.getString(R.string.liveroom_notification_return_room) else ResourceUtils.getString(R.string.liveroom_notification_to_room)
        }

        private var foregroundServiceStarted = false

        /**
         * Starts at 1000000, so the first started notification gets id 1000001 and each later
         * start gets a new id.
         */
        private val notificationIdCounter = AtomicInteger(1000000)

        //开启前台服务 预防进入后台后被回收
        private fun startForegroundService(context: FragmentActivity) {
            KLog.i(TAG, "startForegroundService")
            // Set before the coroutine runs, so a foreground event that arrives right away still
            // triggers cancelForegroundService.
            foregroundServiceStarted = true
            (context).lifecycleScope.launch {
                val notificationTitle = getNotifyTitle()
                val notificationText = getNotifyContent()

                val id = notificationIdCounter.incrementAndGet()
                ForegroundNotificationHelper.startNotification(
                    id = id,
                    context = context,
                    title = notificationTitle,
                    text = notificationText,
                    targetActivity = BringFrontActivity::class.java,
                    iconResId = R.drawable.notification_upload_icon,
                    showWhen = true
                )
            }
        }

        private fun attachActivity(context: FragmentActivity){
            val currentContext = activityRef.get()
            // Removing the observer from the previous activity first keeps it registered on at
            // most one activity at a time.
            currentContext?.let {
                it.lifecycle.removeObserver(lifecycleObserver)
            }
            activityRef.clear()
            activityRef = WeakReference(context)
            context.lifecycle.addObserver(lifecycleObserver)
        }

        @MessageBinding
        fun onAppBackgroundForegroundEvent(event: AppBackgroundForegroundEvent) {
            val isInRoom = isInRoom()
            KLog.i(TAG, "AppBackgroundForegroundEvent isBackground ${event.isBackground} isStillInRoom $isInRoom.")
            // The room's online-time report splits its segment where the app leaves or returns.
            if (event.isBackground) TerminalChannelReportImpl.getInstance().startBackGroupStatistic() else TerminalChannelReportImpl.getInstance().endBackGroupStatistic()
            // Only a background event while in a room, with a FragmentActivity as the current
            // activity, starts the service. Backgrounding outside a room, or returning when
            // nothing was started, does nothing beyond the report call.
            if (event.isBackground && isInRoom) {
                AppContextHolder.getCurrentActivity()?.let {
                    if(it is FragmentActivity){
                        attachActivity(it)
                        startForegroundService(it)
                    }
                }
            } else if (!event.isBackground && foregroundServiceStarted) {
                cancelForegroundService()
            }
        }
    }
}
