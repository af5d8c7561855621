/*
 * Task carrying users, an operation type and an optional callback that receives a user list;
 * updateTime goes to the base class.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.User

public class RoomUserTask(
    var users: Array<User>,
    var taskType: TaskType = TaskType.INSERT,
    var callback : ((List<User>) -> Unit)? = null,
    updateTime:Long = 0L
) : RoomBaseTask(updateTime) {

    override fun toString(): String {
        return "RoomUserTask(users=${users.size}, taskType=$taskType, callback=$callback, updateTime=$updateTime)"
    }
}
