/*
 * SlyBus messages carrying either a list of song details or one song's details.
 */
package com.dorvarex.velsanor.music.events

import com.dorvarex.velsanor.music.playlist.DetailSongInfoData
import tv.athena.core.sly.SlyMessage

/**
 * @see SlyMessage
 */
sealed class SongEvent : SlyMessage {

    class SongListEvent(val songList: List<DetailSongInfoData>) : SongEvent()

    class SingleSongEvent(val song: DetailSongInfoData) : SongEvent()

}
