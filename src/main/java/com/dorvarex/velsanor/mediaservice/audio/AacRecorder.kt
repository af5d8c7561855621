/*
 * Records microphone audio to an AAC ADTS file with MediaRecorder, on top of the base recorder's
 * file and state handling. setFile renames a .pcm target to .aac and passes it to the base class,
 * then resets, configures and prepares the recorder, so it has to run before start. start begins
 * capture only when the base start succeeds. stop halts capture only in RECORDING state, then
 * reports through the callback and returns the base stop's file.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.MediaRecorder
import android.os.Build
import android.text.TextUtils
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import java.io.File
import tv.athena.klog.api.KLog

/**
 * AAC格式
 */
internal class AacRecorder : AbsRecorder() {
    private var recorder: MediaRecorder? = MediaRecorder()
    override val recordType: Int
        get() = 1

    override fun setFile(file: File) {
        var newPath = file.absolutePath ?: ""
        if (!TextUtils.isEmpty(newPath) && newPath.endsWith(".pcm")) {
            // replace changes every ".pcm" in the path, so "a/voice.pcm" becomes "a/voice.aac".
            newPath = newPath.replace(".pcm", ".aac")
        }
        val aacFile = File(newPath)
        super.setFile(aacFile)
        // reset lets each setFile call reconfigure the recorder, and MediaRecorder needs the
        // source, then the format, then the encoder, in this order.
        recorder?.reset()
        // 设置音频来源
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        // 设置文件的输出格式
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        // 设置音频编码器
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // The File overload of setOutputFile exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recorder?.setOutputFile(aacFile)
        } else {
            recorder?.setOutputFile(aacFile.path)
        }
        // Errors from prepare are not caught here and reach the caller of setFile.
        recorder?.prepare()
    }

    override fun start(): Boolean {
        return try {
            if (super.start()) {
                recorder?.start()
                internalState = InternalRecordState.RECORDING
                true
            } else {
                false
            }
        } catch (e: Exception) {
            KLog.i(TAG3, "aac record start failed. " + e.message)
            e.printStackTrace()
            false
        }
    }

    override fun stop(action: ((AudioRecordResult2) -> Unit)?): File? {
        if (internalState == InternalRecordState.RECORDING) {
            try {
                // MediaRecorder.stop throws when no audio data was captured; the error is logged
                // and the base stop still runs.
                recorder?.stop()
            } catch (e: Exception) {
                KLog.i(TAG3, "aac record stop failed. turn to initial state. " + e.message)
                e.printStackTrace()
            }
        }
        val voiceInfo = AudioRecordResult2()
        voiceInfo.duration = secondLimit
        val resultFile = super.stop(action)
        voiceInfo.localPath = resultFile?.absolutePath ?: ""
        action?.invoke(voiceInfo)
        return resultFile
    }

    override fun release() {
        super.release()
        recorder?.release()
        recorder = null
    }

    companion object {
        private const val TAG3 = "AacRecorder"
    }
}
