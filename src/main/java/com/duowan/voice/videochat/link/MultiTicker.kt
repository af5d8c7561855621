package com.duowan.voice.videochat.link

/**
 * 通话计时器: the base is the wall-clock time (ms) the call started; getTime() gives the
 * seconds elapsed since then, 0 before a base is set.
 */
class MultiTicker {

    private var baseTimeMillis: Long = 0L

    fun setLastTimeStamp(timeMillis: Long) {
        baseTimeMillis = timeMillis
    }

    fun getTime(): Long {
        if (baseTimeMillis <= 0L) return 0L
        return (System.currentTimeMillis() - baseTimeMillis) / 1000
    }
}
