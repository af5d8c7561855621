/*
 * Binds the KTV player views found in the container and keeps them in step with the player.
 * updatePlayState shows or hides the controls and pauses or resumes the lyrics. updateProgress
 * drives the lyrics clock from the player's time. The song-change methods keep currentSong, whose
 * duration the progress text needs. loadLrc must hand the lyrics to the view before progress
 * updates can show them. Clicks only report to the listener; the original-voice toggle also keeps
 * its own state.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader
import com.dorvarex.velsanor.ktv.components.player.lrc.widget.AsyncLrcView
import com.dorvarex.velsanor.ktv.utils.DurationFormatter

/**
 * The KTV player area of the room: the song and singer, the preparing count-down, the play time,
 * the lyrics running with the song, and the original-voice, next-song and duration-tip buttons,
 * whose clicks go to the listener.
 */
class PlayerAreaViewController(
    private val container: ViewGroup,
    private val listener: PlayerAreaViewEventListener
) {
    /**
     * Each view is nullable because findViewById returns null when the layout lacks that id, so
     * every use below is null-safe.
     */
    private val lrcView: AsyncLrcView? = container.findViewById(R.id.lrc_ktvLyrics)
    private val songName: TextView? = container.findViewById(R.id.tv_ktvSongName)
    private val singerName: TextView? = container.findViewById(R.id.tv_ktvSingerName)
    private val countDown: TextView? = container.findViewById(R.id.tv_ktvPrepareCountDown)
    private val playProgress: TextView? = container.findViewById(R.id.tv_ktvPlayProgress)
    private val originSwitch: ImageView? = container.findViewById(R.id.iv_ktvOriginSwitch)
    private val nextSong: View? = container.findViewById(R.id.iv_ktvNextSong)
    private val durationTip: View? = container.findViewById(R.id.tv_ktvDurationTip)
    private val dailyFree: View? = container.findViewById(R.id.tv_ktvDailyFree)

    private var currentSong: SongInfo? = null
    /**
     * Starts off and is not reset when the song changes.
     */
    private var isOriginal = false

    init {
        originSwitch?.setOnClickListener {
            isOriginal = !isOriginal
            originSwitch.isSelected = isOriginal
            listener.onOriginSwitch(isOriginal)
        }
        // The listener receives a callback that pauses the lyrics view; the listener decides when
        // to run it.
        nextSong?.setOnClickListener { listener.onNextSongClick { lrcView?.pause() } }
        durationTip?.setOnClickListener { listener.onDurationTipClick() }
    }

    /** Fits the area to the room's widget size. */
    fun setSize(width: Int, height: Int) {
        // Non-positive sizes are ignored, so a widget size of 0 leaves the current layout in
        // place.
        if (width <= 0 || height <= 0) return
        // Reassigning layoutParams triggers a new layout; nothing happens when the container has
        // no params yet.
        container.layoutParams?.let {
            it.width = width
            it.height = height
            container.layoutParams = it
        }
    }

    fun updatePlayState(state: KtvPlayerState?) {
        when (state) {
            KtvPlayerState.PLAYING -> lrcView?.resume()
            KtvPlayerState.PAUSE -> lrcView?.pause()
            KtvPlayerState.IDLE, KtvPlayerState.FINISH -> {
                lrcView?.pause()
                countDown?.visibility = View.GONE
            }
            else -> Unit
        }
        // A null state counts as no song, so the switch and next buttons hide, while the when
        // above leaves the lyrics untouched.
        val hasSong = state != null && state != KtvPlayerState.IDLE && state != KtvPlayerState.FINISH
        originSwitch?.visibility = if (hasSong) View.VISIBLE else View.GONE
        nextSong?.visibility = if (hasSong) View.VISIBLE else View.GONE
    }

    /** The seconds left before the singer starts; hidden at 0 or none. */
    fun countDownForPreparing(seconds: Int?) {
        if (seconds == null || seconds <= 0) {
            countDown?.visibility = View.GONE
        } else {
            countDown?.visibility = View.VISIBLE
            countDown?.text = seconds.toString()
        }
    }

    /** The song's play time (ms), shown against its duration (s), and followed by the lyrics. */
    fun updateProgress(playTime: Long?) {
        val time = playTime ?: return
        // The duration is in seconds and playTime in milliseconds, so only playTime is divided by
        // 1000. For example, 65000 ms of a 200 s song formats 65 against 200. With no current song
        // the duration shows as 0.
        val duration = currentSong?.duration?.toLong() ?: 0L
        playProgress?.text = "${DurationFormatter.formatDuration(time / 1000)}/${DurationFormatter.formatDuration(duration)}"
        // While the lyrics are playing, seekTo resyncs their clock. Otherwise play starts it from
        // this time, so a progress update also restarts paused lyrics.
        if (lrcView?.isPlayingLyrics() == true) lrcView.seekTo(time) else lrcView?.play(time)
    }

    fun handleCurrentSongChange(song: SongInfo?) {
        currentSong = song
        syncPlayerAreaUI(song)
        // syncPlayerAreaUI already clears the texts; only a null song also stops the lyrics.
        if (song == null) lrcView?.destroyLyrics()
    }

    fun loadLrc(reader: LrcReader?) {
        reader ?: return
        lrcView?.setLyricsReader(reader)
    }

    /** The daily free song tip shows until today's free song is used. */
    fun updateUsedDailyFreeUI(used: Boolean?) {
        // A null used counts as not used. The tip also needs the listener to report a free order
        // chance left.
        dailyFree?.visibility = if (used == true || !listener.hasFreeOrderSongChance()) View.GONE else View.VISIBLE
    }

    fun syncPlayerAreaUI(song: SongInfo?) {
        currentSong = song
        songName?.text = song?.musicName ?: ""
        singerName?.text = song?.singerInfo?.nickName ?: ""
        if (song == null) playProgress?.text = ""
    }

    fun release() {
        lrcView?.destroy()
    }

    /** Clears the lyrics of the song that ended. */
    private fun AsyncLrcView.destroyLyrics() = pause()

    companion object {
        interface PlayerAreaViewEventListener {
            fun onOriginSwitch(isOriginal: Boolean)

            fun onNextSongClick(callback: () -> Unit)

            fun onDurationTipClick()

            fun onOrderSongClick(tabSongPicked: Boolean = false)

            fun hasFreeOrderSongChance(): Boolean
        }
    }
}
