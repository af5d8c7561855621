/*
 * Declares room music playback control: starting a PlayingSongInfo with a finish callback, then
 * stop, pause and resume, and volume limited to 0 to 1. It also has queries for progress, duration
 * and whether music is playing. A separate pair of calls mutes the player's local volume to zero
 * and later restores it.
 */
package com.dorvarex.velsanor.blinddate.music.api

import androidx.annotation.FloatRange
import com.dorvarex.velsanor.blinddate.music.callback.IRoomMusicPlayFinishCallback
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.framework.kt.LongPair

interface IRoomMusicPlayApi {


    /**
     *  开始播放
     */
    fun startMusic(info: PlayingSongInfo, fullDownloadListener: IRoomMusicPlayFinishCallback)

    /** 结束播放
     */
    fun stopPlayingMusic()


    /**
     *  暂停播放
     */
    fun pausePlayingSong()

    /**
     *  暂停播放后，继续播放
     */
    fun resumePlayingSong()

    /**
     * 设置当前音量(0-1)
     */
    fun setMusicVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float)

    /**
     * 获取当前音量 0-1
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun getCurrentVolume(): Float

    /**
     * 获取歌曲播放进度  歌曲总时长
     */
    fun getSongDuration(): LongPair<Long, Long>


    /**
     * 获取播放器是否正在播放
     */
    fun isMusicPlaying(): Boolean

    /**
     * 获取歌曲播放进度
     */
    fun getSongPlayProgress(): Long

    /**
     * 恢复播放器的本地音量
     */
    fun resumePlayerLocalVolume()

    /**
     * Counterpart of resumePlayerLocalVolume, which restores the local volume that this call sets
     * to zero.
     */
    fun mutePlayerLocalVolumeToZero()

}
