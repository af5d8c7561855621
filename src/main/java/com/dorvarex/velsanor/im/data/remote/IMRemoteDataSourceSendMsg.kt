/*
 * Converts one message and sends it through the chat service, reporting the outcome through the
 * optional callbacks.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.Session
import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.service.ChatService

internal suspend fun IMRemoteDataSource.sendMsg(msg: Msg, session: Session?, failCallback: ((Error) -> Unit)?, sucessCallback: ((Msg) -> Unit)?) {
    // Without a session, the round falls back to 0 before conversion.
    val encryptRound = session?.round ?: 0
    val message = MsgConvert.convertMsgToMessage(msg, encryptRound)
    // A failed conversion is reported as error code -2, and nothing is sent.
    if (message == null) {
        failCallback?.invoke(Error(-2, "upload file fail"))
        return
    }

    HMR.getService(ChatService::class.java).send(message, object : HMR.Completion {
        // Success hands back the original Msg, not the converted message.
        override fun onSuccess() {
            sucessCallback?.invoke(msg)
        }

        override fun onFailed(error: Error) {
            failCallback?.invoke(error)
        }
    })

}
