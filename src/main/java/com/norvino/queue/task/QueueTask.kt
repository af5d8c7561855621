package com.norvino.queue.task

import android.os.Bundle
import com.norvino.queue.Priority
import com.norvino.queue.queue.QueueDialog
import com.norvino.queue.scene.IScene
import java.util.concurrent.atomic.AtomicInteger

/**
 * A dialog waiting in the queue: which dialog, with which arguments, for which scene, at which
 * priority. Built by QueueTaskBuilder.
 */
class QueueTask internal constructor(
    val dialogClass: Class<out QueueDialog>,
    val scene: Class<out IScene>,
    val priority: Priority,
    val args: Bundle?
) {
    val id: Int = nextId.incrementAndGet()

    override fun toString(): String = "QueueTask(id=$id, dialog=${dialogClass.simpleName}, scene=${scene.simpleName}, priority=$priority)"

    private companion object {
        val nextId = AtomicInteger()
    }
}
