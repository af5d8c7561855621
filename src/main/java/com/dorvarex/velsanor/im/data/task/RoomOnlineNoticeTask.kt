/*
 * Task carrying online notices and an operation type that defaults to insert.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.OnlineNotice

public class RoomOnlineNoticeTask(
    var onlineNotices: Array<OnlineNotice>,
    var taskType: TaskType = TaskType.INSERT,
) : RoomBaseTask() {

    override fun toString(): String {
        // Only the notice count is printed.
        return "RoomOnlineNoticeTask(onlineNotices=${onlineNotices.size}, taskType=$taskType)"
    }
}
