/*
 * Holds the capture settings (44.1 kHz, mono, 16-bit PCM) and a lazily built microphone
 * AudioRecord. It also holds the volatile recording flag that WriteToFileConsumer polls to end its
 * read loop.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

internal class AudioService {
    @Volatile
    internal var recording = false
    internal val TAG = "AudioService"

    private enum class InternalRecordState {
        INITIAL, RECORDING, PAUSED, RELEASED, ERROR
    }

    private var internalState = InternalRecordState.INITIAL
    private var filePath: String = ""
    val sampleRate = 44100
    val channelConfig = AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    /**
     * Computed once at construction from the three settings above; it sizes both the AudioRecord
     * and every read buffer in WriteToFileConsumer.
     */
    val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)

    private val recordTimer: RecordTimer by lazy(LazyThreadSafetyMode.NONE) {
        RecordTimer()
    }

    internal val audioRecord: AudioRecord by lazy(LazyThreadSafetyMode.NONE) {
        AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize
        )
    }


}
