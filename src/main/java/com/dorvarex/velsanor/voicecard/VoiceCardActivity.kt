/*
 * Screen for recording a voice card: the layout's VoiceCardRecordView drives the recording flow
 * and calls back into this activity through VoiceCardMainView. Each of those calls is passed on to
 * VoiceCardViewModel, which holds the recording, playback and upload state. onCreate wires the
 * record view and back button first, then fills the pass and fail texts from app config. Pressing
 * back while a recording exists asks for confirmation before closing.
 */
package com.dorvarex.velsanor.voicecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.bean.VoiceCardContent
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.widget.voicecard.VoiceCardRecordView
import com.dorvarex.velsanor.commonresource.widget.voicecard.contracts.VoiceCardMainView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2

class VoiceCardActivity : BaseActivity(), View.OnClickListener, VoiceCardMainView {

    companion object {

        private const val TAG = "VoiceCardActivity"

        fun start(fromCtx: Context) {
            val intent = Intent(fromCtx, VoiceCardActivity::class.java)
            fromCtx.startActivity(intent)
        }
    }

    /**
     * Returns the activity itself, so work the view model ties to this owner follows the
     * activity's lifecycle.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return getActivity()
    }

    /**
     * Built on first use, with no locking, so it must be first touched on the main thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        VoiceCardViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voice_card_ui_activity)
        initRecordView()
        bindContent()
    }

    private fun bindContent() {
        val voiceCardContent = AppConfigV2.getObject(AppConfigKey.VOICE_CARD_CONTENT, VoiceCardContent::class.java)
        // If no config object is stored, both text views keep whatever the layout gives them.
        if (voiceCardContent != null) {
            val passContentView = findViewById<TextView>(R.id.tv_pass_content)
            passContentView.text = voiceCardContent.passContent

            val failContentView = findViewById<TextView>(R.id.tv_fail_content)
            failContentView.text = voiceCardContent.failContent
        }
    }

    private fun initRecordView() {
        val recordView = findViewById<VoiceCardRecordView>(R.id.voice_card_record_view)
        // Must run before any recording, because the record view reaches the view model only
        // through this activity.
        recordView.setMainView(this)
        initBackButton()
    }

    private fun initBackButton() {
        findViewById<ImageView>(R.id.tv_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> { //返回
                handleBack()
            }
        }
    }

    private fun handleBack() {
        // With nothing recorded the activity closes at once; otherwise the user must confirm.
        if (mViewModel.hasRecord()) {
            showExitDialog()
        } else
            finish()
    }

    private fun showExitDialog() {
        // Skips the dialog once the activity is closing or destroyed, since it would have no live
        // window to attach to.
        if (!isFinishing && !isDestroyed) {
            CommonDialog.Builder()
                .setContent("若退出编辑，则声音不会保留 确定要退出吗？")
                .setConfirmText("取消")
                .setCancelText("确定")
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                        finish()
                    }
                })
                .build()
                .show(this)
        }
    }

    override fun uploadRecord(cb: (AudioRecordResult2?) -> Unit) {
        mViewModel.uploadRecord(cb)
    }

    override fun startRecord(
        tickCallback: ((Int) -> Unit)?,
        reachTimeLimitCallback: (() -> Unit)?
    ) {
        // The result lambda first shows a toast when permission was denied, then hands every
        // result, denial included, to the record view so it can update its state.
        mViewModel.startRecord(
            this@VoiceCardActivity, tickCallback, reachTimeLimitCallback, { result: AudioRecordResult ->
                if (result == AudioRecordResult.FAILED_FOR_PERMISSION_DENIED) {
                    ToastUtil.showToast(getString(R.string.mediaservice_text_permission_denied, "使用录音卡片"))
                }
                val recordView = findViewById<VoiceCardRecordView>(R.id.voice_card_record_view)
                recordView.handleRecordResult(result)
            },
            this
        )
    }

    override fun reRecord() {
    }

    override fun stopRecord(deleteFile: Boolean) {
        mViewModel.stopRecord(this@VoiceCardActivity, deleteFile)
    }

    override fun playAudio(audioPlayStateListener: AudioPlayStateListener?) {
        mViewModel.playRecord(this@VoiceCardActivity, audioPlayStateListener)
    }

    override fun stopPlayAudio() {
        mViewModel.stopPlayback(this)
    }

    override fun getTempVoiceInfo(): AudioRecordResult2? {
        return mViewModel.recordInfo
    }

    override fun getUploadVoiceInfo(): AudioRecordResult2? {
        return mViewModel.cachedAudio
    }

    override fun getVoiceDuration(): Int {
        return mViewModel.getRecordDuration()
    }

    fun getActivity(): BaseActivity {
        return this@VoiceCardActivity
    }
}
