package com.dorvarex.velsanor.music.api

import com.dorvarex.velsanor.music.playlist.MusicItemInfo

/** My song list. */
interface ISongListApi {
    /** Adds songs picked from the phone to the head of the local list. */
    fun addLocalMusic(list: List<MusicItemInfo>)
}
