/*
 * Collects named task times in a concurrent map and measures the span from start to stop.
 */
package com.dorvarex.velsanor.launchtasks.monitor

import java.util.concurrent.ConcurrentHashMap

class TaskMonitor {

    val taskRecords: MutableMap<String, Long> = ConcurrentHashMap<String, Long>()

    private var startTime: Long = 0L
    var totalTime: Long = 0L
        private set

    fun recordTaskTime(taskName: String, time: Long) {
            taskRecords[taskName] = time
    }

    fun start() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Needs start first, or startTime stays 0.
     */
    fun stop() {
        totalTime = System.currentTimeMillis() - startTime
    }
}
