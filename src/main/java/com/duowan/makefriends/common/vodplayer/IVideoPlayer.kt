/*
 * Describes a video player wrapper. A caller gives it a DataSource with a video id, or a plain
 * URL, and places its rendering view inside a ViewGroup. It then drives playback through start,
 * pause, resume, seek and stop. It also exposes the underlying VodPlayer and holds start, pause
 * and playing flags that have their own setters.
 */
package com.duowan.makefriends.common.vodplayer

import android.view.TextureView
import android.view.ViewGroup

import com.duowan.voice.shortvideo.play.ShortVideoPlayer
import com.yy.transvod.player.DataSource
import com.yy.transvod.player.VodPlayer

/**
 * 视频播放器
 */

public interface IVideoPlayer {

    fun getPlayerId(): Int

    fun setPlayerListener(listener: ShortVideoPlayer.ShortVideoPlayerListener?)

    fun setDataSource(dataSource: DataSource, videoId: Long)

    fun setVideoUrl(url: String)

    /**
     * The layout params default to null, so callers may attach with only a parent.
     */
    fun attachPlayer(parent: ViewGroup, lp: ViewGroup.LayoutParams? = null)

    fun attachPlayer(parent: ViewGroup, width: Int, height: Int)

    fun detachPlayer()

    fun getTextureView(): TextureView?

    fun getVideoWidth(): Int

    fun getVideoHeight(): Int

    fun setLoopTimes(times: Int)

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun release()

    fun seekTo(time: Long)

    fun getVodPlayer(): VodPlayer?

    fun setVodPlayer(vodPlayer: VodPlayer?)

    fun isStart(): Boolean

    fun setStart(start: Boolean)

    fun isPause(): Boolean

    fun setPause(pause: Boolean)

    fun isPlaying(): Boolean

    fun setPlaying(playing: Boolean)

    fun setDisplayMode(displayMode: Int)
}
