package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.yy.spf.proto.nano.SpfImcustom

/**
 * 聊天页对消息的操作
 */
object ImFacade {

    /** Withdraws msg: a status-change message (type 2) names it, both sides mark it withdrawn. */
    fun withdrawMsg(msg: Msg, callback: (() -> Unit)?) {
        val change = Msg(msg.sessionUid).apply {
            statusChange = SpfImcustom.StatusChangeMsg().apply {
                changeType = 2
                changeMsgUuid = msg.uuid
            }
        }
        IMDataRepository.offerTask(RoomMsgStatusTask(true, mutableListOf(change)))
        callback?.invoke()
    }
}
