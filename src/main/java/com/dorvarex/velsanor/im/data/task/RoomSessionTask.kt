/*
 * Task for session operations. It carries arrays of column names and values for updates and an
 * optional callback, and it passes updateTime to the base class.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.Session

public class RoomSessionTask(
    var sessions: Array<Session>,
    var taskType: TaskType = TaskType.INSERT,
    updateTime:Long = 0L,
    var updateColunmeName: Array<String> = arrayOf(),
    var updateValue: Array<Any> = arrayOf(),
    var callback : (() -> Unit)?=null,
) : RoomBaseTask(updateTime) {

    override fun toString(): String {
        // Prints the full contents of each array.
        return "RoomSessionTask(sessions=${sessions.contentToString()}, taskType=$taskType, updateColunmeName='${updateColunmeName.contentToString()}', updateValue=${updateValue.contentToString()})"
    }
}
