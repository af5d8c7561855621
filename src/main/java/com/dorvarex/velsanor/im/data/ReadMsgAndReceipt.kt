/*
 * Turns each given session into a type 1 status-change message stamped with the session's update
 * time, gathers them in one RoomMsgStatusTask and hands that task to IMDataRepository.offerTask.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.yy.spf.proto.nano.SpfImcustom

internal fun readMsgAndReceiptBody(sessions: Array<out SessionWithUsers>){
    RoomMsgStatusTask(true, arrayListOf()).run {
        // An empty sessions array still offers a task, just with no messages.
        sessions.forEach {
            (this.msgs as MutableList<Msg>).add(Msg(it.session.sessionUid).apply {
                this.statusChange = SpfImcustom.StatusChangeMsg().apply {
                    changeType = 1
                    changeLastMsgTimeStamp = it.session.updateTime
                }
            })
        }
        IMDataRepository.offerTask(this)
    }
}
