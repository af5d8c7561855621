/*
 * Music messages sent as SlyMessage: a song to play, the last song id (possibly null), and
 * playback progress in milliseconds.
 */
package com.dorvarex.velsanor.blinddate.music.callback

import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo

import tv.athena.core.sly.SlyMessage

sealed class MusicEvent : SlyMessage{
    class PlaySong(val song: PlayingSongInfo): MusicEvent()
    class LastSongId(val lastSongId: String?): MusicEvent()
    class Progress(private val volume: Long, val currentMs: Long, val totalMs: Long): MusicEvent()
}
