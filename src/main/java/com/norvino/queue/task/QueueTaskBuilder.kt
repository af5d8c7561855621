/*
 * Collects the parts of a queued dialog through chained setters and turns them into a QueueTask.
 * Only the dialog class must be set; the scene, priority and arguments fall back to AnyScene,
 * Priority.NORMAL and no Bundle.
 */
package com.norvino.queue.task

import android.os.Bundle
import com.norvino.queue.Priority
import com.norvino.queue.queue.QueueDialog
import com.norvino.queue.scene.IScene

/**
 * Builds a QueueTask: the dialog class, the scene, the priority and the arguments.
 */
class QueueTaskBuilder {
    /**
     * Stays null until setDialogClass is called, and build throws IllegalStateException while it
     * is null.
     */
    private var dialogClass: Class<out QueueDialog>? = null
    private var scene: Class<out IScene> = com.norvino.queue.scene.AnyScene::class.java
    private var priority = Priority.NORMAL
    private var args: Bundle? = null

    fun setDialogClass(dialogClass: Class<out QueueDialog>): QueueTaskBuilder = apply { this.dialogClass = dialogClass }

    fun setScene(scene: Class<out IScene>): QueueTaskBuilder = apply { this.scene = scene }

    fun setPriority(priority: Priority): QueueTaskBuilder = apply { this.priority = priority }

    fun setArgs(args: Bundle?): QueueTaskBuilder = apply { this.args = args }

    fun build(): QueueTask = QueueTask(
        dialogClass ?: throw IllegalStateException("no dialog class"),
        scene,
        priority,
        args
    )
}
