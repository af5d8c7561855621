/*
 * Turns a fixed 600-second CountDownTask with a one-second interval into an elapsed-seconds
 * counter. It reports ticks and enforces an optional recording limit through a TickCallback.
 */
package com.dorvarex.velsanor.mediaservice.audio

import com.dorvarex.velsanor.framework.util.CountDownTask
import com.dorvarex.velsanor.mediaservice.api.TickCallback

/**
 * 负责录音计时，如果超过设置的时间，自动停止计时，用于约束录音上限时间
 *
 */
internal class RecordTimer : CountDownTask.Callback{

    private var callback: TickCallback? = null

    //最大计时总秒数 10分钟
    private val maxSeconds = 600
    private val intervalMillis = 1000L
    private val countDownTask = CountDownTask(maxSeconds, intervalMillis)

    /**
     * -1 means no limit is enforced.
     */
    private var limitSecond = -1 //限制时间的秒数

    init {
        countDownTask.setCallback(this)
    }

    fun setCallback(callback: TickCallback?) {
        this.callback = callback
    }

    fun setLimitSecond(second: Int) {
        this.limitSecond = second
    }

    fun start() {
        countDownTask.start()
    }

    fun pause() {
        countDownTask.resetCount()
    }

    fun release() {
        countDownTask.clearCallback()
        countDownTask.reset()
    }

    override fun countDown(sec: Int, tag: String?) {
        // Example: with sec=540 remaining, curSec is 60. If limitSecond is 60, the remaining count
        // is zeroed and isTimeout(true) fires instead of a tick.
        val curSec = maxSeconds.minus(sec)
        val limit = this.limitSecond
        if (limit != -1 && curSec >= limit) {
            countDownTask.setRemaining(0)
            countDownFinish(tag)
        } else {
            // A negative elapsed value is reported as 0.
            this.callback?.onTick(curSec.coerceAtLeast(0))
        }
    }

    override fun countDownStart(tag: String?) {

    }

    override fun countDownFinish(tag: String?) {
        callback?.isTimeout(true)
    }
}
