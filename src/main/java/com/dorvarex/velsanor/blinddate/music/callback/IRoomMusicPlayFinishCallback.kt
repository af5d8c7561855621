package com.dorvarex.velsanor.blinddate.music.callback

/**
 * Told when the room's playing song ends.
 */
interface IRoomMusicPlayFinishCallback {

    fun onSongPlayFinish()
}
