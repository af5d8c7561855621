/*
 * Flushes logs before a feedback upload and starts the upload once the processes taking part have
 * finished. With multi-process logging, start broadcasts a flush request and arms a 3000 ms
 * fallback that uploads regardless. The receiver adds responding processes to processNames and
 * removes each one when its end arrives. When a removal empties the list, it cancels the fallback
 * and posts an idle check 500 ms later on the main-thread handler. packAndUpload uploads only
 * while this task is FeedbackManager's current one, then clears that reference.
 */
package tv.athena.feedback.hide.logflush

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import tv.athena.core.axis.Axis
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.FeedbackManager
import tv.athena.feedback.hide.logupload.LogUploadTask
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.ProcessUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.KTask

/**
 * ## 单个反馈的日志刷盘上传任务，维护一个进程列表
 * start 开始刷盘
 * addProcessName 进程响应开始刷盘时其进程名会被记录
 * removeProcessName 进程刷盘结束后其进程名会被移除
 * 进程列表元素为空时，开始日志的打包和上传
 * * [feedbackData] 反馈数据
 *
 */
class LogFlushTask(

    /**
     * 反馈数据
     */
    private var feedbackData: FeedbackData
) {

    // 是否是强制上传

    var forceUpload = false

    val tag = "LogFlushTask"

    // 任务id
    val taskId = hashCode()

    // 反馈进程列表
    val processNames = LinkedList<String>()

    private val handler = Handler(Looper.getMainLooper())


    // 当前进程名
    val myProcessName: String? = ProcessUtils.getMyProcessName()

    // 列表为空时开始打包和上传的延时
    private val checkDelay = 500L

    // 强制发起打包和上传的延时
    private val forceStartDelay = 3000L

    private val checkIdleRunnable = Runnable {
        // The 500 ms wait lets a late response refill the list. The check is skipped if the
        // fallback has already set forceUpload.
        if (processNames.size != 0 || forceUpload) return@Runnable
        packAndUpload()
    }

    private val forceStartRunnable = Runnable {
        KLog.i(tag, "forceStartUploadRunnable")
        forceUpload = true
        packAndUpload()
    }

    fun start() {
        if (FeedbackManager.supportMultiProcessLog()) {
            handler.postDelayed(forceStartRunnable, forceStartDelay)
            sendStartFlushBroadcast(RuntimeInfo.getAppContext())
        }

        KTask {
            KLog.i(tag, "反馈前的最后一条日志")
            Axis.getService(ILogService::class.java)?.flushBlocking(1000)
            KLog.i(tag, "flushBlocking 完成")
        }.runOn(KTask.DEFAULT_DISPATCHER)
            .onSuccess {
                KLog.i(tag, "supportMultiProcessLog ${FeedbackManager.supportMultiProcessLog()}")
                if (!FeedbackManager.supportMultiProcessLog()) {
                    packAndUpload()
                } else {
                    // This process's own name is never added, so the removal here only schedules
                    // the idle check, and only when no other process is still listed.
                    removeProcessName(myProcessName);
                }
            }.run()
    }

    // 发送刷盘广播至其它进程
    private fun sendStartFlushBroadcast(context: Context) {
        context.sendBroadcast(
            Intent(FeedbackEventBroadcastreceiver.startFlushAction).apply {
                putExtra(FeedbackEventBroadcastreceiver.sendProcessExtra, myProcessName)
                putExtra(FeedbackEventBroadcastreceiver.originProcessExtra, myProcessName)
                putExtra(FeedbackEventBroadcastreceiver.flushTaskIdExtra, taskId)
            }
        )
    }

    fun addProcessName(processName: String) {
        this.processNames.add(processName)
    }

    fun removeProcessName(processName: String?) {
        this.processNames.remove(processName)
        scheduleIdleCheck()
    }

    private fun scheduleIdleCheck() {
        if (processNames.size == 0) {
            // Removing first keeps a single check pending. If a check was posted at 0 ms and the
            // list empties again at 300 ms, the check moves to 800 ms.
            handler.removeCallbacks(checkIdleRunnable)
            handler.removeCallbacks(forceStartRunnable)
            handler.postDelayed(checkIdleRunnable, checkDelay)
        }
    }

    private fun packAndUpload() {
        FeedbackManager.currentLogFlushTask?.let {
            KLog.w(tag, "准备执行打包上传逻辑 this.id: ${this.taskId}${it.taskId}")
            // A task that is not the current one does not upload.
            if (taskId == it.taskId) {
                KLog.w(tag, "开始执行打包上传逻辑")
                LogUploadTask(feedbackData).execute()
                // Clearing the reference makes the receiver ignore later broadcasts of this round,
                // and makes later calls from this task do nothing.
                FeedbackManager.currentLogFlushTask = null
            }
        }
    }

}
