/*
 * Plays one local audio file at a time through Android's MediaPlayer and reports start, stop and
 * error events on SlyBus, each tagged with a play id. startPlay first stops any current playback,
 * then takes a new id from an atomic counter, builds a fresh player and prepares it
 * asynchronously. The prepared listener starts playback only if that player and id are still
 * current. Stopping, whether from stopPlay or on completion, sends the stop event only for started
 * playback, advances the id so stale callbacks and old stopPlay(context) calls are ignored, and
 * releases the player.
 */
package com.dorvarex.velsanor.music.provider

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.dorvarex.velsanor.blinddate.music.api.IMediaPlayer
import com.dorvarex.velsanor.blinddate.music.api.MusicPlayEvent
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.music.R
import java.util.concurrent.atomic.AtomicLong
import net.renvetro.SLoggerFactory
import tv.athena.annotation.ServiceRegister
import tv.athena.core.sly.SlyBus
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IMediaPlayer::class)
class MediaPlayerImpl : IMediaPlayer {

    private var player: MediaPlayer? = null

    @Volatile
    private var started = false

    private val logger = SLoggerFactory.getLogger("MediaPlayerImpl")

    /**
     * Starts at the current time in seconds, so the first startPlay returns that value plus one.
     */
    private val playId = AtomicLong(System.currentTimeMillis() / 1000)

    override fun startPlay(filePath: String): Long {
        stopPlay()
        // The id can jump by two: if the counter is 10 while a song is playing, stopPlay moves it
        // to 11 and this call returns 12.
        val roomPlayId = playId.incrementAndGet()
        innerStartPlay(roomPlayId, filePath)
        logger.info("startPlay $roomPlayId")
        return roomPlayId
    }

    private fun innerStartPlay(roomPlayId: Long, filePath: String) {
        logger.info("innerStartPlay $filePath")
        try {
            val am = RuntimeInfo.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.setMode(AudioManager.MODE_NORMAL)
            player = MediaPlayer()
            player?.setDataSource(filePath)
            player?.setOnCompletionListener {
                logger.info("CompletionListener")
                stopPlayInner(true)
            }
            player?.setOnPreparedListener { mp ->
                if (mp !== player || roomPlayId != playId.get()) {
                    return@setOnPreparedListener
                }
                SlyBus.sendMessage(MusicPlayEvent.PlayStartEvent(roomPlayId))
                startPlayback()
            }
            player?.setOnErrorListener { mp, what, extra ->
                SlyBus.sendMessage(
                    MusicPlayEvent.PlayErrorEvent(
                        roomPlayId,
                        what,
                        ContextHolder.getString(R.string.music_play_failed))
                )
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            player?.prepareAsync()
        } catch (e: Exception) {
            logger.error("innerStartPlay error ", e)
            SlyBus.sendMessage(
                MusicPlayEvent.PlayErrorEvent(
                    roomPlayId,
                    MediaPlayer.MEDIA_ERROR_UNKNOWN,
                    ContextHolder.getString(R.string.music_play_failed))
            )
        }
    }

    private fun startPlayback() {
        // The flag keeps start() to one call per play and tells stopPlayInner whether a stop event
        // is owed.
        if (!started) {
            started = true
            player?.start()
        }
    }

    override fun stopPlay(context: Long) {
        // Only the id of the current play can stop it; because stopping advances the counter, a
        // second call with the same id does nothing.
        if (context != playId.get()) {
            return
        }
        stopPlay()
    }

    override fun stopPlay() {
        stopPlayInner(false)
    }

    private fun stopPlayInner(isCompletion: Boolean) {
        logger.info("stopPlayInner $isCompletion $started")
        // The stop event is sent only once playback has started, so repeat calls send no second one.
        if (started) {
            started = false
            SlyBus.sendMessage(MusicPlayEvent.PlayStopEvent(playId.get(), isCompletion))
            try {
                player?.stop()
            } catch (e: Exception) {
                logger.error("stopPlay error ", e)
            }
            playId.incrementAndGet()
        }
        // Release runs even when playback never started, for example when stop comes while the
        // player is still preparing.
        player?.release()
        player = null
    }

}
