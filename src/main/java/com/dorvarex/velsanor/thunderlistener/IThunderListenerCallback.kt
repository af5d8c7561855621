package com.dorvarex.velsanor.thunderlistener

import com.thunder.livesdk.ThunderEventHandler.AudioVolumeInfo

/**
 * What [ThunderEventListener] forwards from the Thunder SDK: per-uid network quality, the remote
 * speakers' volumes and the local mic's capture volume.
 */
interface IThunderListenerCallback {
    fun micNetWorkQualityCallback(uid: Long, txQuality: Int, rxQuality: Int)

    fun onAudioVolumeInfo(speakers: Array<out AudioVolumeInfo>?)

    fun onCaptureAudioVolumeInfo(selfAudioVolumeInfo: AudioVolumeInfo)
}
