package com.dorvarex.velsanor.webview.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs the web pages' background work (e.g. picture thumbnails) on one worker thread.
 */
class TaskExecutor private constructor() {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "webview-task").apply { isDaemon = true }
    }

    /** Runs the task on the worker thread after delayMs milliseconds. */
    fun execute(task: Runnable, delayMs: Long) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val instance = TaskExecutor()

        @JvmStatic
        fun getInstance(): TaskExecutor = instance
    }
}
