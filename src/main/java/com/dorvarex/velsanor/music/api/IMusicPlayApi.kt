package com.dorvarex.velsanor.music.api

import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo

/**
 * The user's song playback in the room: the song playing now, play / pause / resume / stop,
 * next song and volume.
 */
interface IMusicPlayApi {

    fun getPlayingSong(): PlayingSongInfo?

    fun startMusic(song: PlayingSongInfo)

    fun pausePlayingSong()

    fun resumePlayingSong()

    fun stopPlayingMusic(clearPlaying: Boolean)

    fun stopPlayOnlineSong()

    fun playNext()

    fun getCurrentVolume(): Float

    fun setMusicVolume(volume: Float)
}
