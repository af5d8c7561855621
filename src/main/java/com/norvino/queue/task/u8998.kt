package com.norvino.queue.task

import android.os.Bundle
import com.norvino.queue.Priority
import com.norvino.queue.queue.QueueDialog
import com.norvino.queue.scene.IScene

/**
 * Builds a QueueTask: ᶈ the dialog class, ᶞ the scene and the priority, 愵 the arguments, 俸 builds.
 */
class u8998 {
    private var dialogClass: Class<out QueueDialog>? = null
    private var scene: Class<out IScene> = com.norvino.queue.scene.u8998::class.java
    private var priority = Priority.NORMAL
    private var args: Bundle? = null

    fun ᶈ(dialogClass: Class<out QueueDialog>): u8998 = apply { this.dialogClass = dialogClass }

    fun ᶞ(scene: Class<out IScene>): u8998 = apply { this.scene = scene }

    fun ᶞ(priority: Priority): u8998 = apply { this.priority = priority }

    fun 愵(args: Bundle?): u8998 = apply { this.args = args }

    fun 俸(): QueueTask = QueueTask(
        dialogClass ?: throw IllegalStateException("no dialog class"),
        scene,
        priority,
        args
    )
}
