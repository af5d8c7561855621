/*
 * Checks whether the microphone can actually record by creating a short-lived AudioRecord,
 * starting it and stopping it. Any exception counts as unavailable.
 */
package com.dorvarex.velsanor.mediaservice

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

object AudioRecordChecker {
    @Suppress("MissingPermission")
    fun isMicAvailable(): Boolean {
        var mediaRecorder: AudioRecord? = null
        return try {
            val sampleRate = 44100
            val channelConfig = AudioFormat.CHANNEL_IN_MONO
            val audioFormat = AudioFormat.ENCODING_DEFAULT
            // The sample rate is also passed as the buffer size, so the buffer is 44100 bytes.
            mediaRecorder = AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                audioFormat, sampleRate
            )

            var available = mediaRecorder.recordingState == AudioRecord.RECORDSTATE_STOPPED
            mediaRecorder.startRecording()
            if (mediaRecorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                mediaRecorder.stop()
                available = false
            }
            mediaRecorder.stop()
            available
        } catch (e: Exception) {
            false
        } finally {
            // Release runs on every path, including exceptions thrown after construction, so the
            // native recorder is always freed.
            mediaRecorder?.release()
        }

    }
}
