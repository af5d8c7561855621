/*
 * Declares what a voice-card view must offer: starting a recording with optional tick and
 * time-limit callbacks, stopping with optional file deletion, re-recording, playing and stopping
 * playback, and uploading with a result callback. It also exposes both the recording result that
 * is not yet uploaded and the uploaded one, along with the current recording duration.
 */
package com.dorvarex.velsanor.commonresource.widget.voicecard.contracts

import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2

interface VoiceCardMainView {

    fun getLifecycleOwner(): LifecycleOwner

    fun reRecord()

    /**
     * 停止录制音频
     * @param deleteFile 是否删除录音文件
     */
    fun stopRecord(deleteFile: Boolean)

    /**
     * 播放录音
     */
    fun playAudio(onPlayComplete: AudioPlayStateListener?)

    /**
     * 开始录制音频
     */
    fun startRecord(
        tickCallback: ((Int) -> Unit)? = null,
        reachTimeLimitCallback: (() -> Unit)? = null
    )

    /**
     * 上传录制的音频
     * @param cb 回调音频录制结果
     */
    fun uploadRecord(cb: (AudioRecordResult2?) -> Unit)

    /**
     * 暂未上传的音频录制结果
     */
    fun getTempVoiceInfo(): AudioRecordResult2?
    /**
     * 已上传的音频录制结果
     */
    fun getUploadVoiceInfo(): AudioRecordResult2?

    /**
     * 停止播放音频
     */
    fun stopPlayAudio()

    /**
     * 当前录音时长
     */
    fun getVoiceDuration(): Int
}
