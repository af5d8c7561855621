package com.dorvarex.velsanor.launchtasks

/**
 * Builds the task a name stands for; null when the name has none.
 */
interface IAnchorTaskCreator {
    fun createTask(taskName: String): BaseLaunchTask?
}
