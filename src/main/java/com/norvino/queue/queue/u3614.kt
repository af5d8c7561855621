package com.norvino.queue.queue

import com.norvino.queue.task.QueueTask

/**
 * The queue's entry, as callers name it: 愵 enqueues a task.
 */
object u3614 {
    @JvmStatic
    fun 愵(task: QueueTask) = QueueManager.enqueue(task)
}
