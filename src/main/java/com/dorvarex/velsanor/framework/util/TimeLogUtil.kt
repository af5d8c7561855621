/*
 * Logs, per thread, the milliseconds between consecutive log calls and their running total, only
 * in debuggable builds. Each thread keeps its own TimeData in a ThreadLocal, so timings on
 * different threads never mix.
 */
package com.dorvarex.velsanor.framework.util

import android.util.Log
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

object TimeLogUtil {

    @JvmStatic
    val instance: TimeLogUtil
        get() = this

    private val timeData = ThreadLocal<TimeData>()

    fun log(message: String) {
        /**
         * 开发环境才记录
         */
        if (!RuntimeInfo.isDebuggable) {
            return
        }

        initTimeData()
        // A zero startTime marks the thread's first call, which only records a start. For example,
        // a call 30ms after the previous one logs needTime 30 and adds 30 to totalTime.
        if (getTimeData().startTime > 0) {
            val needTime = (System.currentTimeMillis() - getTimeData().startTime)
            getTimeData().totalTime += needTime

            printLog("thread:${Thread.currentThread()},total time:${getTimeData().totalTime},($message)-(${getTimeData().lastMessage}) needTime:$needTime")
        } else {
            printLog("thread:${Thread.currentThread()},start log,($message) currentTime:${System.currentTimeMillis()}")
        }

        getTimeData().startTime = System.currentTimeMillis()
        getTimeData().lastMessage = message
    }

    private fun printLog(message: String) {
        // Falls back to android.util.Log when no KLog logger is set up.
        if (KLog.getLogger() != null) {
            KLog.i("TimeLogUtil", message)
        } else {
            Log.i("TimeLogUtil", message)
        }
    }

    private fun initTimeData() {
        if (timeData.get() == null) {
            timeData.set(TimeData())
        }
    }

    private fun getTimeData(): TimeData {
        return timeData.get()
    }

    private class TimeData {
        var startTime = 0L
        var totalTime = 0L
        var lastMessage = ""
    }
}
