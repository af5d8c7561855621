/*
 * Flushes logs and then hands a new LogUploadTask the job of packing and uploading them, with a
 * Handler on the main looper for its timers. flushAndUpload performs a blocking flush through
 * ILogService and then branches on the condition that the log line labels supportMultiProcessLog.
 * When that condition is false, it packs immediately. When it is true, it first broadcasts logPath
 * and taskId to other processes and arms a 3 s fallback, and after the flush it removes this
 * process's entry from pendingLogs. Once pendingLogs is empty, an upload check is scheduled 500 ms
 * later, and scheduling it cancels the fallback.
 */
package com.dorvarex.velsanor.feedback.impl

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.logflush.FeedbackEventBroadcastreceiver
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.u9b62
import tv.athena.util.u66f0
import tv.athena.util.u71d6

class LogFlushTask(
    private var type: Int,
    private var feedbackData: FeedbackData
) {

    /**
     * 是否强制执行上传。
     */
    var forceUpload = false

    val tag = "LogFlushTask"

    /**
     * The instance hash is sent in the flush broadcast to identify this task.
     */
    val taskId = hashCode()

    val pendingLogs = LinkedList<String>()

    /**
     * Bound to the main looper, so both runnables run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val logPath: String? = u71d6.꿽()

    /**
     * 延迟500毫秒运行检测。
     */
    val checkDelayMs = 500L

    /**
     * 延迟三秒强制运行上传。
     */
    val forceStartDelayMs = 3000L

    /**
     * 执行上传
     */
    private val uploadRunnable: Runnable = Runnable {
        // Skips packing when the fallback has already set forceUpload, so the two paths do not
        // both upload.
        if (pendingLogs.size == 0
            && !forceUpload) {
            packAndUpload()
        }
    }

    /**
     * 强制启动上传的兜底策略
     */
    private val forceStartRunnable: Runnable = Runnable {
        u9b62.ꗡ(tag, "forceStartUploadRunnable")
        // The flag is set before packing, so a later upload check sees it and does nothing.
        forceUpload = true
        packAndUpload()
    }

    /**
     * 刷新日志后进行打包上传
     * 1. 如果当前是单进程环境，刷新后直接打包日志
     * 2. 如果当前是多进程环境，刷新后移除本进程的待处理日志，再等待打包上传
     */
    fun flushAndUpload() {
        if (tv.athena.feedback.hide.u855a.胂()) {
            // The fallback is posted before the broadcast, so packing still starts after 3000 ms
            // if no check has cancelled it.
            handler.postDelayed(forceStartRunnable, forceStartDelayMs)
            sendFlushBroadcast(u66f0.꿽())
        }
        tv.athena.util.taskexecutor.u9b62 {
            u9b62.ꗡ(tag, "反馈前的最后一条日志")
            tv.athena.core.axis.u855a.꿽(ILogService::class.java)?.flushBlocking(1000)
            u9b62.ꗡ(tag, "flushBlocking 完成")
        }.胂(tv.athena.util.taskexecutor.u9b62.꿽).胂 {
            u9b62.ꗡ(tag, "supportMultiProcessLog ${tv.athena.feedback.hide.u855a.胂()}")
            if (!tv.athena.feedback.hide.u855a.胂()) {
                // 单进程情况下，直接进行日志打包
                // 打包日志
                packAndUpload()
            } else {
                removePendingLog(logPath)
            }
        }.꿽()
    }

    /**
     * 发送广播让各个进程上报刷新自己的日志
     */
    private fun sendFlushBroadcast(context: Context) {
        // Two of the three extras carry logPath and the third carries taskId.
        Intent(FeedbackEventBroadcastreceiver.꿽()).apply {
            putExtra(FeedbackEventBroadcastreceiver.从(), logPath)
            putExtra(FeedbackEventBroadcastreceiver.궊(), logPath)
            putExtra(FeedbackEventBroadcastreceiver.ꗡ(), taskId)
        }.let {
            context.sendBroadcast(it)
        }
    }

    /**
     * 上传日志返回后，移除本进程的，然后继续等待其余进程上传
     */
    fun removePendingLog(name: String?) {
        // Removing a null or absent name changes nothing, but the upload check is still scheduled.
        pendingLogs.remove(name)
        scheduleUpload()
    }

    /**
     * 触发latch完成的检测和上传
     */
    private fun scheduleUpload() {
        // Removing before posting keeps at most one pending check and restarts the delay. With
        // calls at 0 ms and 300 ms, the check runs at 800 ms.
        if (pendingLogs.size == 0) {
            handler.removeCallbacks(uploadRunnable)
            handler.removeCallbacks(forceStartRunnable)
            handler.postDelayed(uploadRunnable, checkDelayMs)
        }
    }

    /**
     * 执行打包和上传
     */
    private fun packAndUpload() {
        u9b62.胂(tag, "开始执行打包上传逻辑")

        // Each call builds a fresh LogUploadTask from the type and feedbackData given at
        // construction.
        LogUploadTask(type, feedbackData).collectAndUpload()
    }
}
