package com.dorvarex.velsanor.pcureport

/**
 * Video play statistics of the streams the media engine plays, keyed by the streaming uid.
 */
interface IPcuReport {
    fun onVideoPlaying(uid: Long, width: Int, height: Int)

    fun onVideoStop(uid: Long)
}
