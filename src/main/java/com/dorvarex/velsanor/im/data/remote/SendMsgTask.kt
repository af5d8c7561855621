package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.Session
import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.service.ChatService
import kotlinx.coroutines.CoroutineScope
import tv.athena.klog.api.KLog

/**
 * One remote send: msg is converted (its files uploaded) into an IM message and handed to the
 * IM SDK; the SDK's answer goes to SendMsgCompletion.
 */
class SendMsgTask(
    val dataSource: IMRemoteDataSource,
    val msg: Msg,
    val session: Session?,
    val failCallback: ((Error) -> Unit)?,
    val sucessCallback: ((Msg) -> Unit)?
) {
    suspend fun execute(scope: CoroutineScope) {
        // A missing session converts with round 0.
        val message = MsgConvert.convertMsgToMessage(msg, session?.round ?: 0)
        if (message == null) {
            KLog.i(dataSource.TAG, "sendMsg convert failed $msg")
            failCallback?.invoke(Error(-2, "upload file fail"))
            return
        }
        HMR.getService(ChatService::class.java).send(message, SendMsgCompletion(this, message))
    }
}
