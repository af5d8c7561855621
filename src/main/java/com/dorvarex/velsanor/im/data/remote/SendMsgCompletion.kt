/*
 * Completion for one HMR send that reports the outcome to its SendMsgTask. On success it calls the
 * task's success callback with task.msg and logs. On failure it runs processError on an IO
 * coroutine and then calls the fail callback. Without waiting for that coroutine, it reopens HMR
 * when HMR is not opened, and if reopening succeeds it delivers task.msg again through the data
 * source's msgCallback.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.im.IIMChatService
import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.model.chat.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class SendMsgCompletion(private val sendMsgTask: SendMsgTask, private val message: Message) : HMR.Completion {
    override fun onSuccess() {
        sendMsgTask.sucessCallback?.invoke(sendMsgTask.msg)
        KLog.i(sendMsgTask.dataSource.TAG, "sendMsg onSuccess ,${message.content},${message.receiver?.id}")
    }

    override fun onFailed(err: Error?) {
        KLog.i(sendMsgTask.dataSource.TAG, "sendMsg onFailed err$err")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                sendMsgTask.dataSource.processError(err, message)
            } finally {
                // The fail callback sits in finally so it runs even if processError throws. A null
                // err becomes Error(-1, "").
                sendMsgTask.failCallback?.invoke(err?:Error(-1,""))
            }
        }
        if (HMR.getMe() == null || HMR.getState() != HMR.State.Opened) {
            KLog.i(sendMsgTask.dataSource.TAG, "hummer not open getMe${HMR.getMe()} status${HMR.getState()}")
            Axis.getService(IIMChatService::class.java)
                ?.openHummer(AuthModelHolder.getUid()) {
                    if (it) {
                        KLog.i(
                            sendMsgTask.dataSource.TAG,
                            "hummer reopen sucess${HMR.getMe()} status${HMR.getState()}"
                        )
                        sendMsgTask.dataSource.msgCallback.onNewMsg(sendMsgTask.msg)
                    }
                }
        }
    }

}
