package com.dorvarex.velsanor.launchtasks

/**
 * Follows a run of the start-up tasks.
 */
interface ProjectListener {
    fun onProjectStart()

    fun onTaskFinish(taskName: String)

    fun onProjectFinish()
}
