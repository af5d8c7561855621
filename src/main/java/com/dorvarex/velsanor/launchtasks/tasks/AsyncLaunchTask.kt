package com.dorvarex.velsanor.launchtasks.tasks

/**
 * Log tag of the asynchronous start-up work.
 */
object AsyncLaunchTask {
    const val TAG = "AsyncLaunchTask"
}
