package com.dorvarex.velsanor.mediaservice.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * 媒体服务，包括语音的录制与播放 API
 *
 */
interface IMediaService {

    /**
     * 初始化媒体服务
     */
    fun init()

    /**
     * 开始录制语音
     *
     * @param context    context
     * @param recordType 录制类型
     * @param fileName   文件名
     * @param resultCb   录制结果回调
     * @param stateCb    录制状态回调
     * @param tickCallback 进度/状态回调
     * @param secondLimit  最大语音时长，默认为60秒
     */
    fun startAudioRecord(
        context: Context,
        fileName: String,
        @RecordFileType recordType: Int,
        lifecycleOwner: LifecycleOwner,
        permissionHost: FragmentActivity,
        resultCb: ((AudioRecordResult) -> Unit)? = null,
        stateCb: ((AudioRecordState) -> Unit)? = null,
        tickCallback: TickCallback? = null,
        secondLimit: Int? = 60
    )

    /**
     * 停止录制语音
     *
     * @return string
     */
    fun stopAudioRecord(lifecycleOwner: LifecycleOwner, resultCallback: ((AudioRecordResult2) -> Unit)? = null):String

    /**
     * 播放指定路径的语音文件
     *
     * @param filePath             语音文件路径
     * @param audioPlayStateCb     播放状态回调
     */
    fun playAudio(filePath: String, lifecycleOwner: LifecycleOwner, audioPlayStateCb: AudioPlayStateListener?)

    /**
     * Pauses the current voice playback; audioPlayerState reports the resulting AudioPlayState for
     * the same lifecycleOwner.
     */
    fun pauseAudioPlay(lifecycleOwner: LifecycleOwner)

    /**
     * 停止当前的语音播放
     */
    fun stopAudioPlay(lifecycleOwner: LifecycleOwner)

    /**
     * 当前语音播放状态
     *
     * @return 状态 [AudioPlayState]
     */
    @AudioPlayState
    fun audioPlayerState(lifecycleOwner: LifecycleOwner):Int

    /**
     * 获取语音录制状态
     *
     * @return 录制状态 [AudioRecordState]
     */
    fun getAudioRecorderState(lifecycleOwner: LifecycleOwner): AudioRecordState
}
