/*
 * Wraps one VodPlayer and passes its engine events on. The usual order is attachPlayer into a
 * container, then setDataSource, setPlayerListener and start. pause, resume and stop follow, and
 * release ends the player for good. The player registers itself as every engine listener once.
 * Events go to the current ShortVideoPlayerListener if there is one. The started flag tracks start
 * and stop but not pause.
 */
package com.duowan.voice.shortvideo.play

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.yy.transvod.player.DataSource
import com.yy.transvod.player.OnPlayerErrorListener
import com.yy.transvod.player.OnPlayerFirstVideoFrameShowListener
import com.yy.transvod.player.OnPlayerLoadingUpdateListener
import com.yy.transvod.player.OnPlayerPlayCompletionListener
import com.yy.transvod.player.OnPlayerPlayPositionUpdateListener
import com.yy.transvod.player.OnPlayerStateUpdateListener
import com.yy.transvod.player.PlayerOptions
import com.yy.transvod.player.VodPlayer
import tv.athena.klog.api.KLog

/**
 * One VodPlayer and its view: attached into a video container, fed a data source, and its engine
 * events passed to one ShortVideoPlayerListener. VodPlayer keeps its listeners weakly, so this
 * object is the listener it holds.
 */
class ShortVideoPlayer(context: Context) : OnPlayerLoadingUpdateListener,
    OnPlayerPlayCompletionListener, OnPlayerFirstVideoFrameShowListener, OnPlayerErrorListener,
    OnPlayerStateUpdateListener, OnPlayerPlayPositionUpdateListener {

    /**
     * Built with default PlayerOptions. ShortVideoPlayerManager builds players with the
     * application context.
     */
    private val vodPlayer = VodPlayer(context, PlayerOptions())
    private var listener: ShortVideoPlayerListener? = null
    /**
     * Set true by start and false by stop or release. Pause and resume leave it as it is, so
     * isStart stays true while paused.
     */
    private var started = false
    private var videoId: Long = 0L

    /**
     * The engine's own player UID, used to tell players apart in the logs.
     */
    val playerId: Int
        get() = vodPlayer.playerUID

    /**
     * Registered once here, so setPlayerListener can swap or clear the listener without
     * registering with the engine again.
     */
    init {
        vodPlayer.setOnPlayerLoadingUpdateListener(this)
        vodPlayer.setOnPlayerPlayCompletionListener(this)
        vodPlayer.setOnPlayerFirstVideoFrameShowListener(this)
        vodPlayer.setOnPlayerErrorListener(this)
        vodPlayer.setOnPlayerStateUpdateListener(this)
        vodPlayer.setOnPlayerPlayPositionUpdateListener(this)
    }

    /**
     * Null when the engine's view is not an Android View. attachPlayer, attachPlayerWithDefaults
     * and detachPlayer then do nothing.
     */
    private fun playerView(): View? = vodPlayer.playerView as? View

    /** Puts the player's view into container, filling it, and takes it out of any earlier one. */
    fun attachPlayer(container: ViewGroup) {
        val view = playerView() ?: return
        // Returns when the view is already in this container, so it is not removed and added back.
        // The view is taken out of any earlier parent first, because addView throws when the child
        // already has a parent.
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** attachPlayer under the video list's default layout: the view goes beneath the container's others. */
    fun attachPlayerWithDefaults(container: ViewGroup) {
        val view = playerView() ?: return
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        // Index 0 makes the view the container's first child, so it is drawn beneath the
        // container's other children.
        container.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun detachPlayer() {
        val view = playerView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * The video id is kept only beside the data source, and it is logged with the player id.
     */
    fun setDataSource(dataSource: DataSource, videoId: Long) {
        KLog.i(TAG, "setDataSource player:$playerId videoId:$videoId")
        this.videoId = videoId
        vodPlayer.setDataSource(dataSource)
    }

    fun setDisplayMode(mode: Int) {
        vodPlayer.setDisplayMode(mode)
    }

    fun setPlayerListener(listener: ShortVideoPlayerListener?) {
        this.listener = listener
    }

    fun start() {
        vodPlayer.start()
        // Set only after the engine's start returns. If that call throws, the flag stays false.
        started = true
    }

    fun pause() {
        vodPlayer.pause()
    }

    fun resume() {
        vodPlayer.resume()
    }

    fun stop() {
        vodPlayer.stop()
        started = false
    }

    fun isStart(): Boolean = started

    /** isStart() as a property, the form some callers read. */
    val isStart: Boolean
        /**
         * The JvmName keeps this getter's JVM signature apart from the isStart() function. Both
         * would otherwise compile to isStart()Z.
         */
        @JvmName("isStartValue") get() = started

    /**
     * The listener is cleared first, so no event reaches the screen during teardown. The view is
     * detached from its container before the engine is released.
     */
    fun release() {
        listener = null
        started = false
        detachPlayer()
        vodPlayer.release()
    }

    override fun onLoadingUpdate(player: VodPlayer?, progress: Int) {
        listener?.onLoadingUpdate(player, progress)
    }

    /**
     * The end of the whole playback is not passed on. Listeners learn of completion only through
     * onPlayerPlayCompletionOneLoop.
     */
    override fun onPlayerPlayCompletion(player: VodPlayer?) {}

    override fun onPlayerPlayCompletionOneLoop(player: VodPlayer?) {
        listener?.onPlayerPlayCompletionOneLoop(player)
    }

    override fun onPlayerFirstVideoFrameShow(player: VodPlayer?, width: Int, height: Int, time: Int) {
        listener?.onPlayerFirstVideoFrameShow(player, width, height, time)
    }

    override fun onPlayerError(player: VodPlayer?, url: String?, errorCode: Int, extra: Int) {
        listener?.onPlayerError(player, url, errorCode, extra)
    }

    override fun onPlayerStateUpdate(player: VodPlayer?, state: Int, desc: Int) {
        listener?.onPlayerStateUpdate(player, state, desc)
    }

    override fun onPlayerPlayPositionUpdate(player: VodPlayer?, position: Long) {
        listener?.onPlayerPlayPositionUpdate(player, position)
    }

    /** The engine events a short video's screen follows. */
    interface ShortVideoPlayerListener {
        fun onLoadingUpdate(vodPlayer: VodPlayer?, progress: Int)

        fun onPlayerPlayCompletionOneLoop(vodPlayer: VodPlayer?)

        fun onPlayerFirstVideoFrameShow(vodPlayer: VodPlayer?, width: Int, height: Int, time: Int)

        fun onPlayerError(vodPlayer: VodPlayer?, url: String?, errorCode: Int, extra: Int)

        fun onPlayerStateUpdate(vodPlayer: VodPlayer?, state: Int, desc: Int)

        fun onPlayerPlayPositionUpdate(vodPlayer: VodPlayer?, position: Long)
    }

    companion object {
        private const val TAG = "ShortVideoPlayer"
    }
}
