package com.dorvarex.velsanor.home.click

import android.util.Log
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.CountDownTask
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.home.data.config.HomeConfigBean
import com.dorvarex.velsanor.home.dialogs.LocalVideoInviteDialog
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Runs a countdown, then shows queued dialogs. Dialogs are held back on the IM page, in a live
 * room, or in teenager mode.
 */
object DialogTrigger : CountDownTask.Callback {

    private val TAG = "DialogTrigger"

    private var countDownTask: CountDownTask? = null

    /**
     * Starts at 180 seconds and is replaced from config on each restartCountDown.
     */
    private var triggerSeconds = 3 * 60

    private val pendingDialogs: MutableList<IDialog> = ArrayList()

    private var isOnImPage = false

    private var countDownFinished = false

    override fun countDownStart(tag: String?) {

    }

    fun restartCountDown() {
        // The tick to act on comes from localVideoTriggerTime. The task length comes from
        // faceMaskTriggerTime, fixed when the task is first built. Both become 0 when the config
        // is missing.
        triggerSeconds = getLocalVideoTriggerTime()
        getOrCreateCountDownTask().start()
    }

    private fun getLocalVideoTriggerTime(): Int {
        return AppConfigV2.instance.getObject<HomeConfigBean>(
            AppConfigKey.HOME,
            HomeConfigBean::class.java
        )?.localVideoTriggerTime ?: 0
    }

    private fun getOrCreateCountDownTask(): CountDownTask {
        var task = countDownTask
        if (task == null) {
            // Built only once, so later config changes don't alter its length.
            task = CountDownTask(getFaceMaskTriggerTime(), 1000)
            countDownTask = task
            task.setCallback(this)
        }
        return task
    }

    private fun getFaceMaskTriggerTime(): Int {
        return AppConfigV2.instance.getObject<HomeConfigBean>(
            AppConfigKey.HOME,
            HomeConfigBean::class.java
        )?.faceMaskTriggerTime ?: 0
    }

    fun addDialogs(dialogs: List<IDialog>) {
        pendingDialogs.addAll(dialogs)
    }

    fun setImPageStatus(isOnImPage: Boolean) {
        KLog.info(TAG, "markIMPageStatus = $isOnImPage.")
        this.isOnImPage = isOnImPage
        // Once the countdown has finished, each status change retries the pending dialogs.
        if (countDownFinished) {
            tryShowDialogs()
        }
    }

    override fun countDown(sec: Int, tag: String?) {
        Log.i(TAG, "countDown $sec(s) for showing dialog.")
        // Acts only on the tick whose sec equals triggerSeconds.
        if (sec == triggerSeconds) {
            val s = Axis.getService(ITeenagerService::class.java)
            if (s?.isTeenagerMode().isTrue()){
                KLog.info(TAG,"on teenager mode, not show.")
                return
            }
            // Only a config value of exactly 1 allows the invite dialog.
            val showVideoInviteDialog = AppConfigV2.instance.getInt(AppConfigKey.SHOW_VIDEO_INVITE_DIALOG) == 1
            KLog.info(TAG,"showVideoInviteDialog $showVideoInviteDialog")
            if (!showVideoInviteDialog) {
                KLog.info(TAG, "showVideoInviteDialog is false, don't show dialog")
                return
            }
            val localVideoView = LocalVideoInviteDialog()
            if (isOnImPage) {
                KLog.info(TAG, "tryShowDialogs but on im page, not show.")
                // Queued rather than shown. It is shown later by tryShowDialogs.
                pendingDialogs.add(localVideoView)
            } else {
                val topActivity = BasicConfig.topActivity
                if (topActivity != null && topActivity is BaseActivity) {
                    topActivity.showDialogInQueue(localVideoView)
                }
            }
        }
    }

    override fun countDownFinish(tag: String?) {
        // Runs before the flag is set; later setImPageStatus calls retry.
        tryShowDialogs()
        countDownFinished = true
    }

    fun destroy() {
        KLog.info(TAG, "destroy")
        pendingDialogs.clear()
        getOrCreateCountDownTask().stop()
        getOrCreateCountDownTask().reset()
    }

    private fun tryShowDialogs() {
        val topActivity = BasicConfig.topActivity
        // With no top activity or nothing pending, this only logs, and the queue stays as it is.
        if (topActivity == null || pendingDialogs.isEmpty()) {
            KLog.info(
                TAG,
                "tryShowDialogs with context = $topActivity, waiting dialogs length = ${pendingDialogs.size}"
            )
        } else {
            val videoChatService = Axis.getService(IVideoChatService::class.java)
            if (videoChatService?.isInLiveRoom().isTrue()) {
                KLog.info(TAG, "tryShowDialogs with context = $topActivity, isInLiveRoom")
                return
            }
            if (isOnImPage) {
                KLog.info(TAG, "tryShowDialogs but on im page, not show.")
                return
            }
            val s = Axis.getService(ITeenagerService::class.java)
            if (s?.isTeenagerMode().isTrue()){
                KLog.info(TAG,"on teenager mode, not show.")
                return
            }

            if (topActivity is BaseActivity) {
                pendingDialogs.forEach {
                    topActivity.showDialogInQueue(it)
                }
                // Cleared only after the dialogs are handed to a BaseActivity. Any other activity
                // type leaves them pending.
                pendingDialogs.clear()
            }
        }
    }
}
