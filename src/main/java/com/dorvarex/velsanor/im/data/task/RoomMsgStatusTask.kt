/*
 * Task carrying a message list with a remote flag; its toString prints every message.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.Msg

public class RoomMsgStatusTask(
    var isRemote: Boolean,
    var msgs: List<Msg>
) : RoomBaseTask() {

    override fun toString(): String {
        return "RoomMsgStatusTask(isRemote=$isRemote, msg=$msgs)"
    }
}
