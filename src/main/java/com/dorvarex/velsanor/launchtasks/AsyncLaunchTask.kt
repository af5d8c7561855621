package com.dorvarex.velsanor.launchtasks

/**
 * Log tag of the asynchronous start-up work.
 */
object AsyncLaunchTask {
    const val TAG = "AsyncLaunchTask"
}
