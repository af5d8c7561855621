/*
 * Runs the cross-process side of a log flush handshake over broadcasts. When a process starts a
 * feedback, it sends the start action. Each other process of the same app answers with the
 * response action, runs flushBlocking(1000) on a background dispatcher, and then sends the end
 * action whether the flush failed or succeeded. In the process that started the round, responses
 * and ends add and remove names on FeedbackManager.currentLogFlushTask, matched by task id. Every
 * outgoing broadcast carries the sender's process name, the name of the process that started the
 * round, and the task id.
 */
package tv.athena.feedback.hide.logflush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tv.athena.core.axis.Axis
import tv.athena.feedback.hide.FeedbackManager
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.ProcessUtils
import tv.athena.util.taskexecutor.KTask

class FeedbackEventBroadcastreceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        KLog.d(TAG, "onReceive action ${intent.action}")
        KLog.d(
            TAG, "getMyProcessName ${ProcessUtils.getMyProcessName()}" +
                    " $sendProcessExtra ${intent.getStringExtra(sendProcessExtra)}"
        )
        // 本进程发出的广播不处理
        if (ProcessUtils.getMyProcessName() == intent.getStringExtra(sendProcessExtra)) return
        // 只处理进程名首段与本进程相同的广播
        if (!(intent.getStringExtra(originProcessExtra)!!.split(':')[0] == ProcessUtils.getMyProcessName()!!.split(':')[0])) return
        when (intent.action) {
            startFlushAction -> onReceiveStartFlush(context, intent)
            responseStartFlushAction -> onReceiveResponseStartFlush(context, intent)
            endFlushAction -> onReceiveEndFlush(context, intent)
        }
    }

    private fun onReceiveStartFlush(context: Context, intent: Intent) {
        // The response is sent before the flush begins, so the origin can list this process before
        // the end broadcast follows.
        sendResponseStartFlush(context, intent)
        KTask {
            Axis.getService(ILogService::class.java)?.flushBlocking(1000)
        }.runOn(KTask.DEFAULT_DISPATCHER).callbackOn(KTask.DEFAULT_DISPATCHER)
            .onError {
                // A failed flush still sends the end, so the origin can drop this process from its
                // list.
                sendEndFlush(context, intent)
            }
            .onSuccess {
                sendEndFlush(context, intent)
            }.run()
    }

    private fun sendResponseStartFlush(context: Context, intent: Intent) {
        KLog.d(TAG, "sendResponseStartFlush")
        context.sendBroadcast(
            Intent(responseStartFlushAction).apply {
                putExtra(sendProcessExtra, ProcessUtils.getMyProcessName())
                // The sender of the start becomes the origin of the reply, and a missing task id
                // is copied as 0.
                putExtra(originProcessExtra, intent.getStringExtra(sendProcessExtra))
                putExtra(flushTaskIdExtra, intent.getIntExtra(flushTaskIdExtra, 0))
            }
        )
    }

    private fun sendEndFlush(context: Context, intent: Intent) {
        KLog.d(TAG, "sendEndFlush")
        context.sendBroadcast(
            Intent(endFlushAction).apply {
                putExtra(sendProcessExtra, ProcessUtils.getMyProcessName())
                putExtra(originProcessExtra, intent.getStringExtra(sendProcessExtra))
                putExtra(flushTaskIdExtra, intent.getIntExtra(flushTaskIdExtra, 0))
            }
        )
    }

    private fun onReceiveEndFlush(context: Context, intent: Intent) {
        KLog.d(TAG, "onReceiveEndFlush")
        val currentTask = FeedbackManager.currentLogFlushTask
        if (currentTask != null) {
            // Only the current task whose id matches the broadcast is updated. Ends from another
            // round, or arriving in a process with no current task, are ignored.
            if (currentTask.taskId == intent.getIntExtra(flushTaskIdExtra, 0)) {
                currentTask.removeProcessName(intent.getStringExtra(sendProcessExtra))
            }
        }
    }

    private fun onReceiveResponseStartFlush(context: Context, intent: Intent) {
        KLog.d(TAG, "onReceiveResponseStartFlush")
        val currentTask = FeedbackManager.currentLogFlushTask
        if (currentTask != null) {
            if (currentTask.taskId == intent.getIntExtra(flushTaskIdExtra, 0)) {
                // Unlike the end handler, this one needs the sender name to be present, or the !!
                // throws.
                currentTask.addProcessName(intent.getStringExtra(sendProcessExtra)!!)
            }
        }
    }

    private val TAG: String = "FeedbackEventBroadcastreceiver"

    companion object {

        var endFlushAction = "FEEDBACK_END_FLUSH_LOG_ACTION"
            private set

        var startFlushAction = "FEEDBACK_START_FLUSH_LOG_ACTION"
            private set


        var responseStartFlushAction = "FEEDBACK_RESPONSE_START_FLUSH_LOG_ACTION"
            private set


        var flushTaskIdExtra = "EXTRA_FLUSH_TASK_ID"
            private set

        var sendProcessExtra = "EXTRA_SEND_PROCESS"
            private set

        var originProcessExtra = "EXTRA_ORIGIN_PROCESS"
            private set
    }
}
