/*
 * Task carrying invisible records and an operation type; by default it is an empty insert.
 */
package com.dorvarex.velsanor.im.data.task

import com.dorvarex.velsanor.im.data.entity.InvisibleRecord

class RoomInvisibleTask(
    var taskType: TaskType = TaskType.INSERT,
    var records: List<InvisibleRecord> = emptyList()
) : RoomBaseTask() {}
