/*
 * Runs a voice-card widget that records, plays back and uploads a short voice clip, and tracks
 * where it is in mRecordViewStatus. Clicks on the main button are routed by that status to start
 * or stop recording or playback, while the re-record and finish buttons reset, restart or upload.
 * The recording, playback, upload and the temp and uploaded voice info are all handled by the
 * VoiceCardMainView given to setMainView, so setMainView must be called before the buttons do
 * anything. Each state method first sets the status and then changes the same shared widgets, so a
 * new widget has to be handled in each of them.
 */
package com.dorvarex.velsanor.commonresource.widget.voicecard

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.widget.voicecard.contracts.VoiceCardMainView
import com.dorvarex.velsanor.commonresource.widget.voicecard.dialog.VoiceLoading
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import com.yy.simpleui.common.CircleTextProgressbar
import tv.athena.core.axis.Axis
import tv.athena.util.toast.ToastHelper

/**
 * The constructor throws at once on a null context because of context!!. The init block further
 * down runs after the fields above it, so the constants are ready when it runs.
 */
class VoiceCardRecordView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs),
        View.OnClickListener {

    /**
     * This is null until setMainView is called and again after detach, so the ?. calls on it do
     * nothing in those periods.
     */
    private var mMainView: VoiceCardMainView? = null

    /**
     * This has no initializer. The init block sets it to STATUS_NORMAL, and onClick reads it to
     * choose what the main button does.
     */
    private var mRecordViewStatus: RecordViewStatus

    /**
     * A recording stopped by hand with fewer seconds than this is thrown away by
     * showRecordTooShortState.
     */
    private val MIN_RECORD_LIMIT_SECONDS = 5

    /**
     * This is the divisor for recording progress, so a tick of 60 fills the ring to 100 and a tick
     * of 15 gives 25.
     */
    private val MAX_LENGTH = 60

    /**
     * All four views share this listener, and onClick tells them apart by id. This must run after
     * the layout is inflated, or findViewById finds nothing.
     */
    private fun initViews() {
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.voice_card_re_recode).setOnClickListener(this)
        findViewById<ImageView>(R.id.voice_card_finish).setOnClickListener(this)
        findViewById<TextView>(R.id.voice_card_re_recode_right).setOnClickListener(this)
    }

    /**
     * If the main view already holds an uploaded voice, the widget goes straight to the uploaded
     * state. Otherwise only the main-button label is cleared, and the status stays as it was
     * (STATUS_NORMAL after init).
     */
    fun setMainView(mainView: VoiceCardMainView) {
        mMainView = mainView
        val uploadVoiceInfo = mMainView?.getUploadVoiceInfo()
        if (uploadVoiceInfo == null) {
            findViewById<TextView>(R.id.tv_voice_card_main_btn).text = ""
        } else {
            showUploadedState(uploadVoiceInfo)
        }
    }

    /**
     * This hides the finish and left re-record controls and shows the right-side re-record button.
     * After it, the next main-button click goes to startPlayback.
     */
    private fun showUploadedState(u: AudioRecordResult2?) {
        // A null AudioRecordResult2 leaves the view unchanged.
        u?: return
        mRecordViewStatus = RecordViewStatus.STATUS_RECORD_UPLOADED
        // For example, a duration of 12 is shown as "12s".
        findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", u.duration)
        findViewById<ImageView>(R.id.voice_card_re_recode).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_finish).visibility = View.GONE
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_re_record).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_finish).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "播放"
        findViewById<TextView>(R.id.voice_card_re_recode_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)
    }

    /**
     * This returns to STATUS_NORMAL for the left re-record button and for failed recordings. It
     * does not change the right-side re-record button or the visibility of the main button image.
     */
    private fun resetToNormalState() {
        mRecordViewStatus = RecordViewStatus.STATUS_NORMAL
        findViewById<TextView>(R.id.voice_card_tips).text = "请贴近手机下方话筒，点击开始录音"
        findViewById<ImageView>(R.id.voice_card_re_recode).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_finish).visibility = View.GONE
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "录音"
        findViewById<TextView>(R.id.tv_voice_card_main_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_finish).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_re_record).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_main_btn)
    }

    /**
     * Each guard shows a toast and returns before the status changes, so a blocked tap leaves the
     * widget in its previous state.
     */
    private fun startRecording() {
        val isIn1v1 = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()
        if (BoolUtils.isTrue(isIn1v1)) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            return
        }

        val hasJoinRoom = Axis.getService(IBlinddate::class.java)?.hasJoinRoom()
        if (BoolUtils.isTrue(hasJoinRoom)) {
            ToastUtil.showToast(R.string.room_in_bg_hint)
            return
        }

        mRecordViewStatus = RecordViewStatus.STATUS_RECORDING
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.voice_card_re_recode_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "停止"
        findViewById<TextView>(R.id.tv_voice_card_main_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_finish).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_re_record).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_stop_btn)

        // The tick callback gets the elapsed value and turns it into ring progress. The time-limit
        // callback calls finishRecording directly, which skips the minimum-length check made on a
        // manual stop.
        mMainView?.startRecord(tickCallback = {
            findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", it)
            val progress = (100 * ((it * 1.0F) / MAX_LENGTH * 1.0F)).toInt()
            findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(progress)
        }, reachTimeLimitCallback = {
            finishRecording()
        })

        // This is reported only once both guards have passed and recording has been asked to
        // start.
        VoiceCardStatistics.reportRecordStart()
    }

    /**
     * Unlike startRecording, this checks only the room guard and not the 1v1 call guard.
     */
    private fun startPlayback() {
        val hasJoinRoom = Axis.getService(IBlinddate::class.java)?.hasJoinRoom()
        if (BoolUtils.isTrue(hasJoinRoom)) {
            ToastUtil.showToast(R.string.room_in_bg_hint)
            return
        }

        mRecordViewStatus = RecordViewStatus.STATUS_PLAYING
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "停止"
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_stop_btn)

        mMainView?.playAudio(object : AudioPlayStateListener {
            // Nothing is done when the player is prepared; the UI was already switched before
            // playAudio was called.
            override fun prepared() {
            }

            override fun onPlayTick(tickSecond: Int, totalDuration: Int) {
                // the main view's known duration takes precedence over the player's total
                val duration = mMainView?.getVoiceDuration() ?: totalDuration
                // This is the remaining time, clamped at 0. For example, a duration of 10 and a
                // tick of 4 show "6s" and give 40% progress.
                val leftDuration = kotlin.math.max(duration - tickSecond, 0)
                // The min caps progress at 100 when the tick runs past the duration, for example a
                // tick of 12 on a duration of 10.
                val progress = kotlin.math.min(100f, tickSecond * 1f / duration * 1f * 100)
                findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", leftDuration)
                findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(progress.toInt())
            }

            // This always ends in STATUS_RECORD_FINISHED, even when an uploaded voice was playing,
            // and that status also leads back to startPlayback. The tip uses this class's
            // getVoiceDuration, which prefers the temp recording over the uploaded one.
            override fun onComplete() {
                findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)
                findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
                findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
                findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "播放"
                findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", getVoiceDuration())
                mRecordViewStatus = RecordViewStatus.STATUS_RECORD_FINISHED
            }

            // This does the same as onComplete, so a cancelled playback looks the same as a
            // finished one.
            override fun onCancel() {
                findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)
                findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
                findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
                findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "播放"
                findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", getVoiceDuration())
                mRecordViewStatus = RecordViewStatus.STATUS_RECORD_FINISHED
            }
        })
    }

    /**
     * The tip is filled with the minimum, so a limit of 5 puts "5s" in the message. The status
     * goes back to STATUS_NORMAL so the next tap records again.
     */
    private fun showRecordTooShortState() {
        mRecordViewStatus = RecordViewStatus.STATUS_NORMAL
        findViewById<TextView>(R.id.voice_card_tips).text = "录音时间不能少于%ds，请重新录制".format(MIN_RECORD_LIMIT_SECONDS)
        findViewById<TextView>(R.id.voice_card_re_recode_right).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_re_recode).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_finish).visibility = View.GONE
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_main_btn)
        findViewById<TextView>(R.id.tv_voice_card_main_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "录音"
        findViewById<TextView>(R.id.tv_voice_card_finish).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_card_re_record).visibility = View.GONE
        // deleteFile = true discards the short clip. finishRecording instead passes false and
        // keeps the file.
        mMainView?.stopRecord(deleteFile = true)
    }

    /**
     * This is reached from a manual stop of at least MIN_RECORD_LIMIT_SECONDS or from the
     * time-limit callback. It shows the finish and re-record controls so the clip can be played,
     * redone or uploaded.
     */
    private fun finishRecording() {
        mRecordViewStatus = RecordViewStatus.STATUS_RECORD_FINISHED

        // If the main view has no temp info, the tip keeps its last tick text.
        mMainView?.getTempVoiceInfo()?.let {
            findViewById<TextView>(R.id.voice_card_tips).text = "%ds".format(it.duration)
        }

        findViewById<TextView>(R.id.tv_voice_card_main_btn).text = "播放"
        findViewById<TextView>(R.id.tv_voice_card_main_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_finish).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_voice_card_re_record).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.voice_card_re_recode).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.voice_card_finish).visibility = View.VISIBLE

        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
        findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
        findViewById<TextView>(R.id.voice_card_re_recode_right).visibility = View.GONE

        findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)

        // The UI and status are changed before the recording is stopped, and the file is kept
        // (false) for playback and upload.
        mMainView?.stopRecord(false)
    }

    /**
     * Only the two failure results reset the widget; any other result leaves the current state as
     * it is.
     */
    fun handleRecordResult(result: AudioRecordResult) {
        if (result == AudioRecordResult.FAILED_FOR_PERMISSION_DENIED || result == AudioRecordResult.FAILED) {
            resetToNormalState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Result code 2 is reported only when a temporary recording is still present on detach.
        if (mMainView?.getTempVoiceInfo() != null) {
            VoiceCardStatistics.reportRecordResult(2)
        }
        // Dropping the main view here means later callbacks reach no main view and its ?. calls do
        // nothing.
        mMainView = null
    }

    override fun onClick(v: View?) {
        // A null view maps to id 0, which matches no branch, so the click is ignored.
        when (v?.id ?: 0) {
            R.id.voice_card_view_record_main_btn -> {
                when (mRecordViewStatus) {
                    RecordViewStatus.STATUS_NORMAL -> {
                        startRecording()
                    }
                    RecordViewStatus.STATUS_RECORD_FINISHED, RecordViewStatus.STATUS_RECORD_UPLOADED -> {
                        startPlayback()
                    }
                    RecordViewStatus.STATUS_PLAYING -> {
                        stopPlayback()
                    }
                    RecordViewStatus.STATUS_RECORDING -> {
                        // A missing temp info counts as 0 seconds. For example, a 3 is too short,
                        // while a 5 meets the limit because the check is >=.
                        if ((mMainView!!.getTempVoiceInfo()?.duration ?: 0) >= MIN_RECORD_LIMIT_SECONDS) {
                            finishRecording()
                        } else {
                            showRecordTooShortState()
                        }
                    }
                    // STATUS_RECORD_PLAY_STOP is set only by stopPlayback, and a tap in this state
                    // plays again.
                    RecordViewStatus.STATUS_RECORD_PLAY_STOP -> {
                        startPlayback()
                    }
                }
            }
            R.id.voice_card_re_recode -> {
                // Playback is stopped first so audio does not keep playing after the widget has
                // reset.
                if (mRecordViewStatus == RecordViewStatus.STATUS_PLAYING) {
                    mMainView?.stopPlayAudio()
                }
                resetToNormalState()
            }
            R.id.voice_card_re_recode_right -> {
                if (mRecordViewStatus == RecordViewStatus.STATUS_PLAYING) {
                    mMainView?.stopPlayAudio()
                }
                // If a guard in startRecording blocks, the status stays as it was after playback
                // was stopped.
                startRecording()
            }
            R.id.voice_card_finish -> {
                // With no network, the upload is not attempted and no loading dialog is shown.
                if (!BoolUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(R.string.no_network)
                    return
                }
                // This can be null when the context is not a live Activity, so every use of it is
                // null-safe.
                val loading = showUploadingDialog(context)
                mMainView?.uploadRecord { u: AudioRecordResult2? ->
                    if (mRecordViewStatus == RecordViewStatus.STATUS_PLAYING) {
                        mMainView?.stopPlayAudio()
                    }
                    // A null result shows nothing and leaves the status unchanged. The loading
                    // dialog is still dismissed below in both cases.
                    if (u != null) {
                        ToastHelper.showToast("上传成功，声音审核通过后即可展示哦")
                        showUploadedState(u)
                        VoiceCardStatistics.reportRecordResult(1)
                    }
                    loading?.dismiss()
                }
            }
        }
    }

    /**
     * This returns null for a context that is not an Activity and for one that is destroyed or
     * finishing, so no dialog is shown on a dead window.
     */
    fun showUploadingDialog(context: Context?): VoiceLoading? {
        if (context is Activity) {
            val isDestroyed = context.isDestroyed
            val isFinishing = context.isFinishing
            if (isDestroyed || isFinishing) {
                return null
            }
            val voiceLoading = VoiceLoading()
            voiceLoading.show(context)
            return voiceLoading
        }
        return null
    }

    /**
     * The temp recording is checked first, then the uploaded voice, and 0 is returned if there is
     * neither. This differs from mMainView.getVoiceDuration, which onPlayTick and stopPlayback
     * use.
     */
    fun getVoiceDuration(): Int {
        mMainView?.getTempVoiceInfo()?.let { return it.duration }
        mMainView?.getUploadVoiceInfo()?.let { return it.duration }
        return 0
    }

    private enum class RecordViewStatus {
        STATUS_NORMAL, STATUS_PLAYING, STATUS_RECORDING, STATUS_RECORD_FINISHED, STATUS_RECORD_UPLOADED,
        STATUS_RECORD_PLAY_STOP
    }

    companion object {
        val TAG = "VoiceCardRecordView"
    }

    init {
        // The inflated layout is attached to this view, so initViews can find the child views
        // right after it.
        LayoutInflater.from(context)?.inflate(R.layout.layout_voice_card_record_view, this, true)
        initViews()
        mRecordViewStatus = RecordViewStatus.STATUS_NORMAL
    }

    /**
     * With a temp recording, only the ring and the play icon are reset, and the finish and
     * re-record controls stay as they were. Without one, the uploaded layout comes back with the
     * right-side re-record button. The player is stopped last, after the UI has been updated.
     */
    private fun stopPlayback() {
        mRecordViewStatus = RecordViewStatus.STATUS_RECORD_PLAY_STOP
        val voiceDuration = mMainView?.getVoiceDuration()
        findViewById<TextView>(R.id.voice_card_tips).text = String.format("%ds", voiceDuration)
        if (mMainView?.getTempVoiceInfo() != null) {
            findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
            findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
            findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)
        } else {
            findViewById<ImageView>(R.id.voice_card_re_recode).visibility = View.GONE
            findViewById<ImageView>(R.id.voice_card_finish).visibility = View.GONE
            findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).setProgress(0)
            findViewById<CircleTextProgressbar>(R.id.voice_card_view_progress_bar).visibility = View.GONE
            findViewById<TextView>(R.id.voice_card_re_recode_right).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.voice_card_view_record_main_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.voice_card_view_record_main_btn).setImageResource(R.drawable.ic_voice_card_record_play_btn)
        }
        mMainView?.stopPlayAudio()
    }

}
