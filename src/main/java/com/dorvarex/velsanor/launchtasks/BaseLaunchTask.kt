package com.dorvarex.velsanor.launchtasks

/**
 * One start-up step. LaunchManager runs it on the main thread when isRunOnMainThread() says so,
 * otherwise on LaunchExecutor's pool with priority() as the thread priority, once every task it
 * depends on has finished.
 */
abstract class BaseLaunchTask(val taskName: String) : Runnable {

    open fun isRunOnMainThread(): Boolean = false

    open fun priority(): Int = Thread.NORM_PRIORITY
}
