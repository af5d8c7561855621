/*
 * Shows a full-width bottom dialog that records a short voice clip through the media service,
 * plays it back, and hands the result to a caller-supplied callback. It registers itself as the
 * VoiceCardRecordView's main view, and the VoiceCardMainView methods below start, stop, play and
 * upload. One shared AudioRecordResult2, tempVoiceInfo, collects the data: each recording tick
 * writes duration, and stopRecord writes localPath when the file is kept. Call setUploadCallback
 * before uploadRecord runs, or the collected result is dropped. onDestroyView stops recording and
 * playback and releases the permission callback.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.commonresource.widget.voicecard.VoiceCardRecordView
import com.dorvarex.velsanor.commonresource.widget.voicecard.contracts.VoiceCardMainView
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.MarqueeTextView
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import java.io.File

/**
 * Desc: 录制语音的弹框
 */
class RecordVoiceDialog : BaseDialog(), VoiceCardMainView {
    override fun getLifecycleOwner(): LifecycleOwner = getSelf()
    /**
     * When null, uploadRecord still dismisses the dialog but the recorded info goes nowhere.
     */
    private var uploadCallback: ((AudioRecordResult2) -> Unit)? = null

    override fun getTagName() = "RecordVoiceDialog"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_record_voice, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the record view to this dialog so its controls reach startRecord, stopRecord,
        // playAudio and uploadRecord.
        requireView().findViewById<VoiceCardRecordView>(R.id.voice_card_record_view).setMainView(this)
        requireView().findViewById<MarqueeTextView>(R.id.marquee_tv).startScroll()
        val ivBack = requireView().findViewById<ImageView>(R.id.iv_back)
        noDoubleClick(ivBack) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: full width, content height, anchored to the bottom. Back-key
        // and outside-touch cancel are turned off, so the dialog closes through iv_back,
        // uploadRecord or a direct dismiss call.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * The same instance is returned by getVoiceInfo and getTempVoiceInfo and passed to
     * uploadCallback, so all of them see later changes to it.
     */
    private val tempVoiceInfo = AudioRecordResult2()

    fun getVoiceInfo() = tempVoiceInfo

    fun setUploadCallback(function: ((AudioRecordResult2) -> Unit)?) {
        uploadCallback = function
    }

    /**
     * 回调录音信息并关闭弹框
     */
    override fun uploadRecord(cb: (uploadInfo: AudioRecordResult2?) -> Unit) {
        // The record view's callback always gets null. The filled tempVoiceInfo reaches the caller
        // only through uploadCallback, which runs after dismiss is requested.
        cb.invoke(null)
        dismiss()
        uploadCallback?.invoke(tempVoiceInfo)
    }

    /**
     * 重录
     */
    override fun reRecord() {

    }

    /**
     * 开始录制
     */
    override fun startRecord(tickCallback: ((time: Int) -> Unit)?, timeoutCallback: (() -> Unit)?) {
        // If no IMediaService is registered, recording does not start and no result or tick
        // callback fires.
        Axis.getService(IMediaService::class.java)?.apply {
            startAudioRecord(
                requireContext(),
                generateFileName(),
                1,
                getSelf(),
                requireActivity(),
                {
                    // A permission denial adds a toast. Every result, including that one, is still
                    // forwarded to the record view, unless the view is already gone.
                    if (it == AudioRecordResult.FAILED_FOR_PERMISSION_DENIED) {
                        ToastUtil.showToast(
                            ResourceUtil.getResources().getString(R.string.a_text_need_permission_hint,
                                "使用录音卡片")
                        )
                    }
                    val voiceRecordView = view?.findViewById<VoiceCardRecordView>(R.id.voice_card_record_view)
                    voiceRecordView?.handleRecordResult(it)
                },
                tickCallback = object : TickCallback {
                    override fun onTick(sec: Int) {
                        tickCallback?.invoke(sec)
                        // Duration tracks the last tick in seconds. For example, after ticks 1, 2
                        // and 3, getVoiceDuration returns 3.
                        getVoiceInfo().duration = sec
                    }

                    // timeoutCallback runs whatever value the timeout flag carries.
                    override fun isTimeout(timeout: Boolean) {
                        timeoutCallback?.invoke()
                    }
                },
                secondLimit = 61
            )
        }
    }

    private fun generateFileName(): String {
        // Combines the logged-in uid and the current milliseconds, so uid 42 at time 1000 gives
        // voice_template_42_1000. No extension is added here.
        return "voice_template_${AuthModelHolder.getUid()}_${System.currentTimeMillis()}"
    }

    /**
     * 结束录制
     */
    override fun stopRecord(deleteFile: Boolean) {
        // With deleteFile true, the recorded file is removed and tempVoiceInfo is left as it was.
        // With false, its path is stored so playAudio and uploadRecord use this recording.
        Axis.getService(IMediaService::class.java)?.stopAudioRecord(this) {
            if (deleteFile) {
                val file = File(it.localPath)
                try {
                    // Any failure to delete is ignored. File.delete reports a missing file by
                    // returning false rather than throwing.
                    file.delete()
                } catch (e: Exception) {

                }
            } else {
                getVoiceInfo().localPath = it.localPath
            }
        }
    }

    /**
     * 播放录制内容
     */
    override fun playAudio(audioPlayStateListener: AudioPlayStateListener?) {
        // Returns without playing while localPath is empty. In this class, only stopRecord with
        // deleteFile false sets localPath.
        if (tempVoiceInfo.localPath.isEmpty()) return
        Axis.getService(IMediaService::class.java)?.playAudio(tempVoiceInfo.localPath, this, audioPlayStateListener)
    }

    /**
     * 停止播放录制内容
     */
    override fun stopPlayAudio() {
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(getSelf())
    }

    /**
     * 临时内容
     */
    override fun getTempVoiceInfo() = tempVoiceInfo

    /**
     * 已录制时长
     */
    override fun getVoiceDuration() = tempVoiceInfo.duration

    override fun onDestroyView() {
        // Stops any recording or playback owned by this dialog before the view goes away, so audio
        // does not outlive the screen.
        Axis.getService(IMediaService::class.java)?.stopAudioRecord(this)
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(this)
        view?.findViewById<MarqueeTextView>(R.id.marquee_tv)?.stopScroll()
        PermissionDialogUtil.unregisterPermissionCallback()
        super.onDestroyView()
    }

    /**
     * Always null. The upload data reaches the caller through uploadCallback instead.
     */
    override fun getUploadVoiceInfo(): AudioRecordResult2? = null

    /**
     * Inside startRecord's apply block, this refers to the media service, so getSelf is how the
     * dialog passes itself as owner and lifecycle owner.
     */
    fun getSelf(): RecordVoiceDialog = this
}
