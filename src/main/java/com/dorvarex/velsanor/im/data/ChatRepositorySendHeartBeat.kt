/*
 * Builds a system message addressed to targetUid and sends it through IMDataRepository.sendMsg,
 * then tells the caller the outcome: true from the success callback, false from the failure
 * callback.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo

internal fun sendHeartBeat(targetUid: Long,
                           callback: (Boolean) -> Unit) {
    val msg = Msg(targetUid)
    msg.msgType = MsgType.SYSTEM_MSG
    msg.systemMsgInfo = SystemMsgInfo("你向对方发送了喜欢").also {
        it.isLinkedSession = true
    }
    IMDataRepository.sendMsg(msg, sucessCallback = {
        callback.invoke(true)
    }, failCallback = {
        callback.invoke(false)
    })
}
