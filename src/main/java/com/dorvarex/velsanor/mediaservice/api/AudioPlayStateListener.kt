package com.dorvarex.velsanor.mediaservice.api

/**
 * Receives the playback events of IMediaService.playAudio, which also accepts null for this
 * listener.
 */
interface AudioPlayStateListener {
    /**
     * 播放开始回调。
     */
    fun prepared()

    /**
     * 回调计时
     *
     * @param tickSecond 经过的时间
     * @param totalDuration 总的时间
     */
    fun onPlayTick(
        tickSecond: Int,
        totalDuration: Int
    )

    /**
     * 播放完成回调
     */
    fun onComplete()

    /**
     * 播放取消回调
     */
    fun onCancel()
}
