/*
 * Press-and-hold voice recorder for the chat keyboard. Each touch on btn_record first passes
 * checkRecordAllowed, which blocks it during a 1v1 call or while in a room. handleTouch then
 * starts recording through IMediaService on press, switches the hint on move, and on release
 * either sends or discards. A Timer ticks once a second on the main thread to advance the progress
 * ring, and it ends the recording once MAX_LENGTH is passed. Activity lifecycle events gate
 * endRecording, which hands the finished file path and duration to callback.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.record

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.util.ResUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.widget.DiffuseView
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import com.yy.simpleui.common.CircleTextProgressbar
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmOverloads
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * The context must be a FragmentActivity: setupRecordButton, startRecording, endRecording and
 * onDetachedFromWindow all cast it.
 */
class FunViewRecord @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
        ) :
        FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    companion object {
        const val TAG = "FunViewRecord"
        /**
         * Limit in seconds. The ring shows recordLength*100/MAX_LENGTH, and the timer ends the
         * recording once recordLength exceeds 60.
         */
        const val MAX_LENGTH = 60
    }

    /**
     * 是否已调用send
     */
    private var hasSend: Boolean = false

    /**
     * True only between ON_RESUME and ON_PAUSE; while false, endRecording returns without stopping
     * anything.
     */
    private var resumeStatus: Boolean = false

    /**
     * Set only after startRecording returns without throwing, and cleared by resetRecordState. A
     * tick that sees it false ends the recording, and release skips stopping when it is false.
     */
    private var recordStatus = false

    /**
     * Seconds counted by updateProgress; reset to 0 by resetRecordState.
     */
    private var recordLength = 0

    /**
     * Read at construction and read again on each press.
     */
    private var hasjoinRoom = false

    /**
     * Created by startTimer and cancelled and nulled by resetRecordState, so each press builds a
     * fresh Timer; a cancelled Timer cannot schedule again.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Receives the local path and duration. It is invoked only when endRecording is asked to call
     * back and the result has duration at least 1 and a non-empty path.
     */
    var callback: ((filePath: String, recordDuration: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_fun_record, this)
        hasjoinRoom = Axis.getService(IBlinddate::class.java)?.hasJoinRoom().isTrue()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Wiring waits until the view is attached and is skipped in the layout editor, which
            // has no activity or services.
            setupRecordButton()
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun setupRecordButton() {
        val btn = findViewById<ImageView>(R.id.btn_record)
        // The listener always returns false, so handleTouch's return value is ignored and the
        // event continues to the button.
        btn.setOnTouchListener { v, event ->
            if (!checkRecordAllowed(event)) {
                handleTouch(v, event)
            }
            false
        }
        (context as FragmentActivity).lifecycle.addObserver(this)
        resetRecordState()
    }

    /**
     * Returns true when the touch must be blocked. Only ACTION_DOWN re-queries the services and
     * shows toasts; later events reuse hasjoinRoom from that press. A blocked 1v1 press leaves
     * hasjoinRoom as it was, so the following move and up events go by the old value.
     */
    private fun checkRecordAllowed(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_DOWN) {
            hasjoinRoom = Axis.getService(IBlinddate::class.java)?.hasJoinRoom().isTrue()
            if (Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()) {
                ToastUtil.showToast("正在通话中，此功能暂无法使用")
                return true
            }
            if (hasjoinRoom) {
                ToastUtil.showToastRes(R.string.hasJionRoomToast)
            }
            hasjoinRoom
        } else {
            hasjoinRoom
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.i(TAG, "press down")
                // startRecording shows its own toast and rethrows, so this catch also covers a
                // failed start.
                try {
                    //开始录音
                    startRecording()
                    recordStatus = true
                    hasSend = false
                    startTimer()
                    showPressHint()
                } catch (e: Exception) {
                    endRecording(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.i(TAG, "press up")
                // Captured before resetRecordState clears recordStatus.
                val wasRecording = recordStatus
                resetRecordState()
                findViewById<TextView>(R.id.tv_record_toast)?.text = ResUtils.getStringResource(R.string.push_hold_to_talk)
                // No recording began, either because the start threw or the press was blocked, so
                // there is nothing to stop.
                if (!wasRecording) {
                    return true
                }

                /*
                放弃录音
                 */
                if (event.y < 0) {
                    // Negative y means the finger was released above the view's top edge, which
                    // discards; anywhere else sends.
                    endRecording(false)
                    Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "1")
                    KLog.i(TAG, "discard the recorded audio")
                } else {
                    endRecording(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                KLog.i(TAG, "action move...")
                // Uses the same y < 0 test as release, so the hint shows what letting go here
                // would do.
                if (event.y < 0) {
                    showCancelHint()
                } else {
                    showPressHint()
                }
            }
            else -> {
                // Any other action stops the timer and ends the recording without calling back.
                KLog.i(TAG, "else action = $event")
                resetRecordState()
                endRecording(false)
                return false
            }
        }
        return true
    }

    /**
     * Failures are logged and toasted, then rethrown so handleTouch's catch runs. A denied
     * permission arrives through resultCb as a toast, not as an exception. secondLimit is
     * MAX_LENGTH + 1, which is 61.
     */
    private fun startRecording() {
        try {
            Axis.getService(IMediaService::class.java)?.startAudioRecord(
                    context = getContext(),
                    fileName = getVoiceRecordFileName(),
                    recordType = 1,
                    lifecycleOwner = context as FragmentActivity,
                    permissionHost = context as FragmentActivity,
                    resultCb = {
                        if (it == AudioRecordResult.FAILED_FOR_PERMISSION_DENIED) {
                            ToastUtil.showToast(ResourceUtil.getString(R.string.lack_record_pem))
                        }
                    },
                    stateCb = {},
                    tickCallback = object : TickCallback {override fun isTimeout(timeout: Boolean) {}
                        override fun onTick(sec: Int) {}},
                    secondLimit = MAX_LENGTH + 1
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "录音失败，请重试！", Toast.LENGTH_SHORT).show()
            throw e
        }
    }

    private fun getVoiceRecordFileName(): String {
        // The UID plus the current millis keeps names distinct across presses by the same user.
        return "audio_${AuthModelHolder.getUid()}_${System.currentTimeMillis()}"
    }

    private fun showCancelHint() {
        findViewById<TextView>(R.id.tv_record_toast).text = context.getString(R.string.release_cancel_send)
    }

    private fun showPressHint() {
        findViewById<TextView>(R.id.tv_record_toast).text = context.getString(R.string.push_up_send)
    }

    private fun endRecording(needCallBack: Boolean) {
        // Returns early if a result was already marked sent or the activity is not resumed.
        // hasSend is set only inside the stop callback and is cleared on each new press.
        if (hasSend || !resumeStatus) {
            KLog.i(TAG, "hasSend = $hasSend || resumeStatus = $resumeStatus")
            return
        }

        try {
            Axis.getService(IMediaService::class.java)?.stopAudioRecord(context as FragmentActivity) { recordResult2 ->
                KLog.d(TAG, "record finished ${recordResult2.localPath} recordDuration:${recordResult2.duration}")
                // Anything shorter than 1 is rejected with a toast and leaves hasSend false.
                if (recordResult2.duration < 1) {
                    ToastUtil.showToastRes(R.string.record_too_short)
                    Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "3")
                } else if (!TextUtils.isEmpty(recordResult2.localPath)) {
                    if (needCallBack) {
                        callback?.invoke(recordResult2.localPath, recordResult2.duration)
                        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "2")
                    }
                    // Also set when needCallBack is false, so a discarded recording blocks further
                    // stops until the next press.
                    hasSend = true
                }
            }
        } catch (e: Exception) {
            KLog.e(TAG, "endRecording fail," + e)
        }
    }

    /**
     * Does not stop the media recording itself. A tick already posted to the main thread sees
     * recordStatus false and calls endRecording(true), which is then subject to the
     * hasSend/resumeStatus guard.
     */
    private fun resetRecordState() {
        findViewById<CircleTextProgressbar>(R.id.id_progressbar).setProgress(0)
        findViewById<DiffuseView>(R.id.voice_ripple).stop()
        findViewById<TextView>(R.id.tv_record_time).text = ""
        recordLength = 0
        recordStatus = false
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    /**
     * Runs immediately and then every 1000 ms on the Timer thread, posting its work to the main
     * thread where views and recordLength are touched. Ticks at recordLength 0 to 60 update
     * progress, and the tick that sees 61 ends the recording with a callback.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        KLog.i(TAG, "countDownRunnable length = $recordLength,recordStatus = $recordStatus")
                        if (recordLength > MAX_LENGTH || !recordStatus) { //1分钟
                            endRecording(true)
                            resetRecordState()
                        } else {
                            updateProgress()
                        }
                    }
                }
            }
        }
        timer?.schedule(timerTask, 0, 1000)
    }

    private fun updateProgress() {
        // Integer math: at 45 s, 45*100/60 = 75.
        findViewById<CircleTextProgressbar>(R.id.id_progressbar).setProgress(recordLength * 100 / MAX_LENGTH) //设置进度
        findViewById<TextView>(R.id.tv_record_time).text = recordLength.toString() + "s"    //设置文字
        // The label shows the count before this increment, so the first tick at t=0 reads "0s".
        recordLength++
        findViewById<DiffuseView>(R.id.voice_ripple).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the timer and clears hasSend but does not stop an active recording.
        resetRecordState()
        hasSend = false
        if (!isInEditMode) {
            (context as FragmentActivity).lifecycle.removeObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        KLog.i(TAG, "onPause")
        // Must run before resumeStatus is cleared, because endRecording returns early once it is
        // false. This stop discards and never calls back.
        endRecording(false)
        resumeStatus = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        KLog.i(TAG, "onResume")
        // Until this runs, endRecording ignores every call.
        resumeStatus = true
    }

}
