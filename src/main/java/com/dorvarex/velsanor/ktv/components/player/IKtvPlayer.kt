/*
 * Contract for a KTV player: start and stop a track by id, supply its streams, toggle original
 * vocals, and release it.
 */
package com.dorvarex.velsanor.ktv.components.player

import com.dorvarex.velsanor.ktv.components.player.stream.StreamInfo

interface IKtvPlayer {
    fun playMusic(musicId: String)
    fun stopMusic()
    fun setMusicStreamData(play: StreamInfo, ktvInfo: StreamInfo)
    fun switchOriginal(isOriginal: Boolean)
    fun destroy()
}
