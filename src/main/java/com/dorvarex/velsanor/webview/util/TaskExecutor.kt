package com.dorvarex.velsanor.webview.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs work of the web pages off the main thread (one worker), after an optional delay.
 */
class TaskExecutor private constructor() {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "web-task").apply { isDaemon = true }
    }

    fun execute(task: Runnable, delayMillis: Long) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val sInstance by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = sInstance
    }
}
