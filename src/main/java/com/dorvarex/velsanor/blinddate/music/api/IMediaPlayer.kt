package com.dorvarex.velsanor.blinddate.music.api

/**
 * Plays a local audio file; startPlay returns the id that stopPlay(id) stops.
 */
interface IMediaPlayer {

    fun startPlay(filePath: String): Long

    fun stopPlay(context: Long)

    fun stopPlay()
}
