package com.dorvarex.velsanor.mediaservice.api

/**
 * Used twice: RecordTimer reports to AbsRecorder through it, and AbsRecorder forwards the same
 * events to callers.
 */
interface TickCallback {
    /**
     * 回调计时
     *
     * @param sec 经过的时间
     */
    fun onTick(sec: Int)

    /**
     * 计时完成回调
     *
     * @param timeout true，计时完成，反之false
     */
    fun isTimeout(timeout: Boolean)
}
