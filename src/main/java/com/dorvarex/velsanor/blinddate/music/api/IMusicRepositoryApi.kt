/*
 * Reads, removes and adds songs of the stored list; reading suspends and may give null.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.blinddate.music.data.MusicAddData

/**
 * The user's stored song list.
 */
interface IMusicRepositoryApi {

    suspend fun getSongList(): List<MusicAddData>?

    fun removeMusic(songId: String)

    fun addSongs(list: List<MusicAddData>)
}
