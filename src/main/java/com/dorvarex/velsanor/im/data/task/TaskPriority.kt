package com.dorvarex.velsanor.im.data.task

/**
 * The kind of work a queued task does, read from whichever task class it is.
 */
fun RoomBaseTask.getTaskType(): TaskType = when (this) {
    is RoomMsgTask -> taskType
    is RoomSessionTask -> taskType
    is RoomUserTask -> taskType
    is RoomOnlineNoticeTask -> taskType
    is RoomInvisibleTask -> taskType
    // Status changes (read receipts, withdrawals) update stored messages.
    else -> TaskType.UPDATE
}

/**
 * Queue order among tasks with the same retry count: the later a kind is declared in TaskType,
 * the earlier it runs (column updates and updates before deletes before inserts).
 */
val TaskType.priority: Int
    get() = ordinal
