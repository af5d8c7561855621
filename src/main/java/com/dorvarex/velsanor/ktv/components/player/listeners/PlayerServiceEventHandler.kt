/*
 * Defines the callbacks through which the player reports its state, play position, switches
 * between original vocals and accompaniment, the next song, the preparation countdown and lyrics
 * download progress to a listener.
 */
package com.dorvarex.velsanor.ktv.components.player.listeners

import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.LyricsDownloadState
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader

/**
 * Implementers must accept null for onNextSong's song and onLrcDownloadStateChange's lrcReader,
 * and for postValue, which defaults to false.
 */
interface PlayerServiceEventHandler {
    /**
     * 播放器状态变化
     */
    fun onPlayerStateChange(playState: KtvPlayerState)

    /**
     * 播歌时间变化
     * @param currentDuration 当前播放时间
     * @param postValue 默认 false
     */
    fun onPlayDurationChange(currentDuration: Long, postValue: Boolean? = false)

    /**
     * 切换原唱、伴奏
     * @param isOriginalSing 切至原唱或伴奏
     */
    fun originalSingChange(isOriginalSing: Boolean)

    /**
     * 播下一首歌
     */
    fun onNextSong(song: SongInfo?)

    /**
     * 准备倒计时时间更新
     */
    fun onPrepareCountDownTick(prepareCountDown: Int)

    /**
     * 歌词下载状态变化
     */
    fun onLrcDownloadStateChange(state: LyricsDownloadState, lrcReader: LrcReader?)
}
