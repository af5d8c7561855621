/*
 * Hands a user task's users to its callback as a new List; the task must be a RoomUserTask.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.task.RoomBaseTask
import com.dorvarex.velsanor.im.data.task.RoomUserTask
import kotlin.jvm.internal.Ref

internal fun invokeUserCallback(task: Ref.ObjectRef<RoomBaseTask>) {
    (task.element as RoomUserTask).callback?.invoke((task.element as RoomUserTask).users.toList())
}
