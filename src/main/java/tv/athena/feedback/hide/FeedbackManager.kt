/*
 * Controls the feedback flow in this process. init registers a broadcast receiver for the start,
 * response and end flush actions, once only. startLogFlush starts a LogFlushTask for each
 * submission. Only one task is held at a time, and a new submission replaces the current one.
 */
package tv.athena.feedback.hide

import android.app.Application
import android.content.IntentFilter
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.logflush.FeedbackEventBroadcastreceiver
import tv.athena.feedback.hide.logflush.LogFlushTask
import tv.athena.klog.api.KLog

/**
 * 反馈流程控制
 */
internal object FeedbackManager {

    private const val TAG = "FeedbackImpl"

    private var initialized = false

    val isInitialized: Boolean
        get() = initialized

    internal var currentLogFlushTask: LogFlushTask? = null

    fun startLogFlush(feedbackData: FeedbackData) {
        val task = currentLogFlushTask
        if (task != null) {
            // logged with the abandoned task's own tag
            KLog.d(task.tag, "currentLogFlushTask id ${currentLogFlushTask?.taskId} is abandoned")
        }
        // The earlier task is only dropped from this field; nothing here stops it.
        currentLogFlushTask = LogFlushTask(feedbackData)
        currentLogFlushTask?.start()
    }

    /**
     * Whether other processes of the app are running: their logs must be flushed too (by
     * broadcast) before the logs are packed.
     */
    fun supportMultiProcessLog(): Boolean {
        val context = tv.athena.util.RuntimeInfo.sAppContext
        val am = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
            ?: return false
        val uid = android.os.Process.myUid()
        // Counts running processes that share this app's uid, and more than one means another
        // process exists; a null process list counts as none.
        return (am.runningAppProcesses ?: emptyList()).count { it.uid == uid } > 1
    }

    fun init(application: Application) {
        // The flag is not synchronized; repeat calls on one thread do nothing, so the receiver is
        // not registered twice.
        if (!initialized) {
            initialized = true
            registerEventReceiver(application)
        }
    }

    private fun registerEventReceiver(application: Application) {
        val filter = IntentFilter()
        filter.addAction(FeedbackEventBroadcastreceiver.startFlushAction)
        filter.addAction(FeedbackEventBroadcastreceiver.responseStartFlushAction)
        filter.addAction(FeedbackEventBroadcastreceiver.endFlushAction)
        application.registerReceiver(FeedbackEventBroadcastreceiver(), filter)

    }

}
