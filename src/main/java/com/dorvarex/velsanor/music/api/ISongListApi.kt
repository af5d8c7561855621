package com.dorvarex.velsanor.music.api

import com.duowan.makefriends.music.data.MusicPlayMod
import com.dorvarex.velsanor.blinddate.music.data.CommonLocalSongInfo
import com.dorvarex.velsanor.music.playlist.BaseSongInfoData

/**
 * The user's song list in the room: the local songs added from the phone and the play mode that
 * orders the list.
 */
interface ISongListApi {

    val localSongList: List<CommonLocalSongInfo>

    fun getLocalMusicSize(): Int

    fun addLocalMusic(list: List<BaseSongInfoData>)

    fun updatePlayMod(mod: MusicPlayMod)
}
