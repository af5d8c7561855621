/*
 * Marks a message as failed, undoes the session counters its send had raised, and saves both
 * locally.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.Session
import kotlin.jvm.internal.Ref

internal suspend fun markMsgFailed(msg: Msg, session: Ref.ObjectRef<Session>) {
    msg.status = MsgStatus.FAIL
    //发送失败则不计算轮数
    if (session.element!!.hasReply) {
        // The round is kept when no message was received this round, even after a reply.
        if (session.element!!.recieveMsgNumFromRound > 0) {
            if (IMDataRepository.canReadTypeArray.contains(msg.msgType)) {
                session.element!!.round--
                session.element!!.hasReply = false
            }
        }
    }
    IMDataRepository.localDataSouce.sendMsg(msg)
    session.element!!.sendMsgNum--
    IMDataRepository.localDataSouce.insertSession(session.element!!)
}
