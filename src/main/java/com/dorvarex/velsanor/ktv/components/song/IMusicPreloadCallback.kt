package com.dorvarex.velsanor.ktv.components.song

/** Hears a song's preload (download before play), relayed on the main thread. */
interface IMusicPreloadCallback {
    fun onPreloadStart(musicId: String?, bitrateDefinition: String?)

    fun onPreloadProgress(musicId: String?, bitrateDefinition: String?, progress: Float)

    fun onPreloadComplete(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?)

    fun onPreloadError(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?)
}
