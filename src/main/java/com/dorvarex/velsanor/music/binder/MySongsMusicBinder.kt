package com.dorvarex.velsanor.music.binder

import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.music.playlist.DetailSongInfoData

/** The rows of my song list. */
class MySongsMusicBinder {
    /** One row: the song, its download share (0..1) and whether it plays, downloads or is done. */
    data class SongItemData(
        val item: DetailSongInfoData,
        var percent: Float,
        var playState: MusicPlayState = MusicPlayState.FINISH
    )
}
