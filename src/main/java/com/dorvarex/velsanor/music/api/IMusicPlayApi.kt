package com.dorvarex.velsanor.music.api

import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo

/** Playing the songs of my list in the room. */
interface IMusicPlayApi {
    /** The song playing now, or null. */
    fun getPlayingSong(): PlayingSongInfo?

    fun playNext()

    /** Stops the song played from the online list. */
    fun stopPlayOnlineSong()

    fun stopPlayingMusic(notify: Boolean)
}
