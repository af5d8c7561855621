/*
 * Task for message operations. It carries messages, the operation type, a single column update and
 * completion callbacks, and every field has a default.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.Msg
import com.syroren.im.Error

public class RoomMsgTask(
    var msgs: Array<Msg> = arrayOf(),
    var taskType: TaskType = TaskType.INSERT,
    var isRemote: Boolean? = false,
    var updateColunmeName: String = "",
    var updateValue: Any? = null,
    var sucessCallback: ((Msg) -> Unit)? = null,
    var failCallback: ((Error) -> Unit)? =null,
) : RoomBaseTask() {

    override fun toString(): String {
        // A single message is printed whole; empty or larger arrays print only their count, for
        // example 0 or 5.
        return "RoomMsgTask(msgs=${if(msgs.size == 1) msgs[0] else msgs.size}, taskType=$taskType, isRemote=$isRemote," +
                " sucessCallback=$sucessCallback, failCallback=$failCallback, updateTime=$updateTime)"
    }
}
