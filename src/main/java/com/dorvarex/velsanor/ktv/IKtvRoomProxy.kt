/*
 * Host room abstraction that the KTV module calls into. It exposes the context, role and
 * microphone state, and mic and music volumes with their maxima. It also carries host actions such
 * as leaving or ordering the microphone, and downloads lyrics with a reader type chosen by the
 * caller.
 */
package com.dorvarex.velsanor.ktv

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.nio.ByteBuffer

interface IKtvRoomProxy {
    val roomProxyContext: Context?

    val isAnchor: Boolean?

    val isMicrophoneSeated: Boolean?

    var micVoice: Int

    val micMaxVoice: Int

    var musicVoice: Int

    val musicMaxVoice: Int

    val isShowSoundConsole: Boolean

    /**
     * KtvModule.loadComponents needs this and attachLifecycleOwner to return values before it can
     * build and attach components.
     */
    fun attachViewModelProvider(): ViewModelProvider

    fun attachLifecycleOwner(): Lifecycle

    fun downMicrophone(isFinishActivity: Boolean)

    fun orderMicrophone()

    fun sendFrameExtraInfo(extraBuffer: ByteBuffer)

    /**
     * 麦位信息回调中是否存在空麦
     */
    fun existEmptyMicrophone(): Boolean?

    /**
     * 判断房间是否最小化
     */
    fun isRoomMinimize(): Boolean?

    fun showChargeDialog()

    fun feedbackCustomerService()

    fun curRoomSid(): Long

    fun closeLink(uid: Long)

    /**
     * 下载歌词，获取lrc歌词文件时需要使用
     *
     * @param callback: 下载歌词回调，其中泛型READER表示歌词格式
     */
    fun <READER : Any> downloadLyrics(musicId: String, lyricsPath: String, callback: ((LyricsDownloadState, READER?) -> Unit)?)

}
