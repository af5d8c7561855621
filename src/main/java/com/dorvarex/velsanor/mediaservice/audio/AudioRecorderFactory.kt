/*
 * Picks a recorder by type: 3 gives WavRecorder, and 1, null or any other value gives AacRecorder.
 */
package com.dorvarex.velsanor.mediaservice.audio

/**
 * 录音器工厂类，用于获取录音器
 */
internal object AudioRecorderFactory {
    fun create(type: Int?): AbsRecorder {
        return when (type) {
            1 -> AacRecorder()
            3 -> WavRecorder()
            else -> AacRecorder()
        }
    }
}
