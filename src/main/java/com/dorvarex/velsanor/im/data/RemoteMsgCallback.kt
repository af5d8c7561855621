/*
 * Turns each message pushed by the remote source into a repository task. STATUS_CHANGE messages
 * become a RoomMsgStatusTask, and every other type becomes a RoomMsgTask.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.remote.IMRemoteDataSource
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.dorvarex.velsanor.im.data.task.RoomMsgTask

class RemoteMsgCallback : IMRemoteDataSource.MsgCallback {
    override fun onNewMsg(msg: Msg) {
        // onNewMsg stores nothing itself; it only offers the task.
        if (msg.msgType == MsgType.STATUS_CHANGE) {
            val task = RoomMsgStatusTask(false, listOf(msg))
            IMDataRepository.offerTask(task)
        } else {
            val insertTask = RoomMsgTask(arrayOf(msg))
            IMDataRepository.offerTask(insertTask)
        }
    }
}
