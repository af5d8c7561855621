/*
 * Plays one path at a time through a single MediaPlayer, tracking a numeric state and sending the
 * listener a tick each second. play prepares asynchronously, and onPrepared starts playback and
 * the tick loop, which posts itself again every second only while the player is playing. Calling
 * play with the same path while paused resumes in place, while a different path first cancels the
 * previous listener. The handler is built on the first play from that call's LifecycleOwner and
 * kept until release, after which the MediaPlayer cannot be used again.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.MediaPlayer
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import kotlin.math.ceil

class AudioPlayer {
    companion object {
        private const val TAG = "AudioPlayer"
    }

    private var currentPath = ""
    private var listener: AudioPlayStateListener? = null
    private val player = MediaPlayer()
    // -1 idle, 1 preparing, 2 playing, 3 paused, 4 stopped
    var state = -1
        private set(value) {
            field = value
        }
    private val tickMessage = 100
    private var handler: LifecycleHandler? = null

    init {
        player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer) {
                listener?.prepared()
                player.start()
                player.setVolume(1f, 1f)
                state = 2
                // Removing pending ticks before sending keeps a single tick chain, so ticks never
                // arrive twice per second.
                handler?.removeMessages(tickMessage)
                handler?.sendEmptyMessage(tickMessage)
            }
        })
        player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer?) {
                listener?.onComplete()
                state = 4
            }
        })
    }

    fun play(owner: LifecycleOwner, path: String, listener: AudioPlayStateListener?) {
        if (handler == null) {
            handler = object : LifecycleHandler(owner) {
                override fun handleMessage(msg: Message?) {
                    if (player.isPlaying) {
                        // Both values round up, so at 2300 ms of a 10000 ms track the listener
                        // gets 3 of 10.
                        val pos = ceil(player.currentPosition / 1000f).toInt()
                        val dur = ceil(player.duration / 1000f).toInt()
                        Log.i(TAG, String.format("cur ms = %d , cur pos = %d, duration = %d", player.currentPosition, pos, dur))
                        this@AudioPlayer.listener?.onPlayTick(pos, dur)
                        sendEmptyMessageDelayed(tickMessage, 1000)
                    }
                }
            }
        }
        // Resume applies only to the same non-empty path in state 3, and a completed track (state
        // 4) is loaded again from the start.
        if (!TextUtils.isEmpty(path) && path == currentPath && isState(3)) {
            //PAUSE
            state = 2
            handler!!.removeMessages(tickMessage)
            handler!!.sendEmptyMessage(tickMessage)
            player.start()
            player.setVolume(1f, 1f)
            return
        }
        stop()
        if (path != currentPath) {
            this.listener?.onCancel()
        }
        this.listener = listener
        // If setup throws here, state and currentPath keep their old values.
        try {
            player.reset()
            player.setDataSource(path)
            player.prepareAsync()
            state = 1
            currentPath = path
        } catch (e: Exception) {
            Log.i(TAG, "audio play failed. ${e.message}")
            e.printStackTrace()
        }
    }

    private fun isState(state: Int): Boolean {
        return this.state == state
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    fun pause() {
        if (isPlaying) {
            player.pause()
            state = 3
        }
    }

    fun stop() {
        if (isPlaying) {
            player.stop()
            state = 4
        }
    }

    fun release() {
        if (isPlaying) {
            player.stop()
        }
        listener = null
        player.reset()
        player.release()
        player.setOnCompletionListener(null)
        player.setOnPreparedListener(null)
        // Dropping pending ticks keeps the handler from reading the released player.
        handler?.removeMessages(tickMessage)
        handler = null
        state = -1
    }
}
