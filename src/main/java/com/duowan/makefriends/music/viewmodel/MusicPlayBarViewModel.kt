/*
 * Exposes music playback state to a play bar through two SafeLiveData fields: the current
 * PlayingSongInfo, and a 0..1 playback fraction kept in volumeLiveData. onInitialize loads the
 * current song once. After that, the @MessageBinding methods, fed by the SlyBinder, update both
 * fields from PlaySong, LastSongId and Progress events. Control calls for volume, pause, resume,
 * restart and play mode go straight to IMusicPlayApi or ISongListApi via Axis, and do nothing when
 * the service is absent.
 */
package com.duowan.makefriends.music.viewmodel

import com.duowan.makefriends.music.data.MusicPlayMod
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.LastSongId
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.PlaySong
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent.Progress
import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.framework.viewmodel.BaseViewModel
import com.dorvarex.velsanor.framework.viewmodel.SafeLiveData
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.api.ISongListApi

import net.renvetro.SLogger
import net.renvetro.SLoggerFactory

import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis

class MusicPlayBarViewModel : BaseViewModel() {
    private val logger: SLogger = SLoggerFactory.getLogger("MusicPlayBarViewModel")
    private val playingSongLiveData = SafeLiveData<PlayingSongInfo?>()
    fun getPlayingSongLiveData(): SafeLiveData<PlayingSongInfo?> {
        return playingSongLiveData
    }

    private val volumeLiveData = SafeLiveData<Float>()
    fun getVolumeLiveData(): SafeLiveData<Float> {
        return volumeLiveData
    }

    /**
     * The array order defines the cycle getNextPlayMod walks: CIRCLE, SINGLE, RANDOM, then back to
     * CIRCLE.
     */
    private val playModes = arrayOf(
        MusicPlayMod.CIRCLE,
        MusicPlayMod.SINGLE,
        MusicPlayMod.RANDOM
    )

    override fun onInitialize() {
        refreshPlayingSong()
    }

    /**
     * Turns the API's fractional volume into a whole percentage by truncation, so 0.456 becomes
     * 45. Returns 0 when the service is missing.
     */
    fun getVolume(): Int {
        val api = Axis.getService(IMusicPlayApi::class.java)
        return (api?.getCurrentVolume()?.times(100))?.toInt() ?: 0
    }

    fun setVolume(volume: Int) {
        val api = Axis.getService(IMusicPlayApi::class.java)
        // Inverse of getVolume: 45 becomes 0.45f.
        api?.setMusicVolume(volume / 100f)
    }

    private fun refreshPlayingSong() {
        val api = Axis.getService(IMusicPlayApi::class.java)
        val playingSong = api?.getPlayingSong()
        playingSongLiveData.setValue(playingSong)
        if (MusicPlayState.PLAYING == playingSong?.playState) {
            onPlayStarted()
        }
    }

    private fun resetVolumeProgress() {
        volumeLiveData.postValue(0f)
    }

    fun pausePlaying() {
        val api = Axis.getService(IMusicPlayApi::class.java)
        api?.pausePlayingSong()
    }

    fun resumePlaying() {
        val api = Axis.getService(IMusicPlayApi::class.java)
        api?.resumePlayingSong()
    }

    fun restartMusic() {
        val api = Axis.getService(IMusicPlayApi::class.java)
        val curSong = api?.getPlayingSong()
        // Only a song in FINISH state is restarted. Any other state, or no song at all, just logs
        // an error and leaves playback alone.
        if (MusicPlayState.FINISH == curSong?.playState) {
            val pApi = Axis.getService(IMusicPlayApi::class.java)
            pApi?.startMusic(curSong)
        } else {
            logger.error("[restartMusic] not cur song")
        }
    }

    fun setPlayMod(mod: MusicPlayMod) {
        val api = Axis.getService(ISongListApi::class.java)
        api?.updatePlayMod(mod)
    }

    fun getNextPlayMod(mod: MusicPlayMod?): MusicPlayMod {
        var index = -1
        for (i in playModes.indices) {
            if (playModes[i] == mod) {
                index = i
                break
            }
        }
        // A null or unlisted mode falls back to CIRCLE. Otherwise the next entry wraps around,
        // e.g. RANDOM at index 2 gives (2 + 1) % 3 = 0, which is CIRCLE.
        return if (index < 0) {
            MusicPlayMod.CIRCLE
        } else playModes[(index + 1) % playModes.size]
    }

    @MessageBinding
    fun onMusicPlayStateChange(event: PlaySong) {
        playingSongLiveData.postValue(event.song)
        val state = event.song.playState
        // FINISH and DOWNLOADING both reset the progress to 0. Any state other than PLAYING,
        // FINISH and DOWNLOADING leaves the progress as it was.
        when (state) {
            MusicPlayState.PLAYING -> onPlayStarted()
            MusicPlayState.FINISH, MusicPlayState.DOWNLOADING -> resetVolumeProgress()
            else -> {

            }
        }
    }

    private fun onPlayStarted() {
    }

    @MessageBinding
    fun onMusicPlayTerminalNotify(event: LastSongId) {
        // Clears the current song and resets the progress together, so the bar shows nothing
        // playing.
        playingSongLiveData.postValue(null)
        resetVolumeProgress()
    }

    @MessageBinding
    fun onAudioFileVolume(event: Progress) {
        // Fraction of the track already played: 30000 of 120000 ms gives 0.25. A total of zero or
        // less yields 0 rather than dividing by zero or by a negative length.
        val step = if (event.totalMs <= 0) 0f else event.currentMs * 1f / event.totalMs
        volumeLiveData.postValue(step)
    }
}
