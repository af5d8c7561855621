/*
 * Captures 16-bit mono PCM at 44100 Hz with AudioRecord, writes it to the base class's file on an
 * RxJava io thread, and converts that file to WAV on stop. start begins capture and launches the
 * writer, which loops while isRecording holds. stop runs the base stop and stops AudioRecord. It
 * then waits on the latch until the writer has closed its stream, and only then hands the PCM path
 * to WavConverter.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.text.TextUtils
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import tv.athena.klog.api.KLog

/**
 * WAV格式
 */
internal class WavRecorder : AbsRecorder() {
    companion object {
        private const val TAG4 = "WavRecorder"
    }

    val sampleRate = 44100
    val channelConfig =  AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
    /**
     * Created on first access, without synchronization.
     */
    private val audioRecord by lazy(LazyThreadSafetyMode.NONE) {
        AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize)
    }

    /**
     * Volatile because start sets the latch and stop may read it from another thread.
     */
    @Volatile
    private var writerDone: CountDownLatch? = null

    override val recordType: Int
        get() = 3

    override fun start(): Boolean {
        return if (super.start()) {
            audioRecord.startRecording()
            internalState = InternalRecordState.RECORDING
            writePcmToFile()
            true
        } else {
            false
        }
    }

    override fun release() {
        super.release()
        audioRecord.release()
    }

    override fun stop(action: ((AudioRecordResult2) -> Unit)?): File? {
        val voiceInfo = AudioRecordResult2( )
        voiceInfo.duration = secondLimit
        super.stop(action)
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop()
        // Blocks the caller until the writer's doFinally counts down, and does not wait at all
        // when start never ran.
        writerDone?.await()
        val pcmPath = getFile()?.absolutePath ?: ""
        var wavPath = ""
        if (!TextUtils.isEmpty(pcmPath)) {
            // A path without ".pcm" leaves wavPath empty, which is passed to the converter and
            // returned as File("").
            if (pcmPath.endsWith(".pcm")) {
                wavPath = pcmPath.replace(".pcm", ".wav")
            }
            WavConverter.convertPcmToWav(
                channelConfig,
                sampleRate,
                audioFormat,
                pcmPath,
                wavPath) {
                // action runs only from the converter callback, so with an empty PCM path it is
                // never called.
                voiceInfo.localPath = it
                action?.invoke(voiceInfo)
            }
        }
        return File(wavPath)
    }

    private fun writePcmToFile() {
        val path = getFile()?.absolutePath ?: ""
        // A fresh latch for each start, released once the writer finishes or fails.
        val done = CountDownLatch(1)
        writerDone = done
        Observable.just(path)
            .observeOn(Schedulers.io())
            .doFinally { done.countDown() }
            .subscribe(Consumer<String> {
                // An empty path skips writing, and doFinally still releases the latch.
                if (TextUtils.isEmpty(it)) return@Consumer
                val buffer = ByteArray(bufferSize)
                // FileOutputStream overwrites any existing file at this path.
                val fos = FileOutputStream(it)
                try {
                    while (isRecording) {
                        val read = audioRecord.read(buffer, 0, bufferSize)
                        // A read that returns no data or an error code writes nothing for that pass.
                        if (read <= 0) continue
                        fos.write(buffer, 0, read)
                    }
                    KLog.i(TAG4, "audio record stop. ")
                    // Flush happens only once the loop ends after recording stops; the stream is always closed.
                    fos.flush()
                } finally {
                    fos.close()
                }
            }, Consumer<Throwable> { e ->
                KLog.i(TAG4, "audio record write failed: ${e.message}")
            })
    }
}
