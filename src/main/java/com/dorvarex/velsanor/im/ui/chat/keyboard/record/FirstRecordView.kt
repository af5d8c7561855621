/*
 * Implements a press-and-hold voice recorder. Pressing the button starts an audio recording
 * through IMediaService, and sliding the finger above the button switches the hint to cancel.
 * Releasing either hands the file to `callback` or discards it. A java.util.Timer ticks once a
 * second on the main thread to drive the circular progress, the seconds label and the ripple, and
 * it ends the recording itself after MAX_LENGTH seconds. Recording is refused while a 1v1 video
 * chat is active or the blind-date room reports joined. The view requires a FragmentActivity
 * context and observes its lifecycle from attach to detach: resumeStatus, set on ON_RESUME and
 * cleared on ON_PAUSE, gates every stop, and hasSend blocks a second stop once a usable file has
 * come back.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.record

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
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
import com.dorvarex.velsanor.framework.util.ResourceHelper
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.widget.DiffuseView
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import com.yy.simpleui.common.CircleTextProgressbar
import io.reactivex.android.schedulers.AndroidSchedulers
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import java.util.Timer
import java.util.TimerTask

class FirstRecordView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * MAX_LENGTH is both the progress scale, mapping seconds to 0..100, and the timer's tick
     * limit; the recorder itself is given MAX_LENGTH + 1.
     */
    companion object {
        const val TAG = "FunViewRecord"
        const val MAX_LENGTH = 60
    }

    /**
     * True only between a start that did not throw and the next resetState; the release handler
     * and the timer both read it.
     */
    private var recordStatus = false

    /**
     * Stays false until ON_RESUME arrives, so endRecording does nothing before then.
     */
    private var resumeStatus = false

    /**
     * Both are rebuilt for each recording, because resetState cancels them and sets them to null.
     */
    private var timerTask: TimerTask? = null

    private var timer: java.util.Timer? = null

    /**
     * Counts elapsed seconds, one per timer tick, from 0 up to 61.
     */
    private var recordLength = 0

    private var hasjoinRoom = false

    //是否已经发送给上层
    private var hasSend: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.im_layout_first_record, this)
        val blindDate = Axis.getService(IBlinddate::class.java)
        // Read at construction and read again on each press.
        hasjoinRoom = blindDate?.hasJoinRoom().isTrue()
    }

    /**
     * Receives the local path and duration from stopAudioRecord, but only on a non-discarded stop
     * whose duration is at least 1 and whose path is non-empty.
     */
    var callback: ((path: String, duration: Int) -> Unit?)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }
        // Runs on every attach, so the listeners and the lifecycle observer are registered again
        // after each re-attach; detach removes the observer.
        initViews()

    }

    @SuppressLint("InvalidWakeLockTag")
    private fun initViews() {
        //录制按钮
        findViewById<ImageView>(R.id.btn_record).setOnTouchListener { view, event ->
            if (!checkRecordAllowed(event)) {
                // checkRecordAllowed returns true when recording is refused, so only allowed
                // events reach handleTouch.
                handleTouch(view, event)
            }
            // Returning false leaves the event to the ImageView's own handling; handleTouch's
            // return value is not used.
            return@setOnTouchListener false
        }

        (context as FragmentActivity).lifecycle.addObserver(this)
        resetState()

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            visibility = View.GONE
        }
    }

    /**
     * 检查是否禁止录音，禁止时返回 true
     */
    private fun checkRecordAllowed(event: MotionEvent): Boolean {
        // Only ACTION_DOWN refreshes hasjoinRoom and shows toasts; the MOVE and UP events of the
        // same gesture reuse the value from that press.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val videoChatService = Axis.getService(IVideoChatService::class.java)
                hasjoinRoom = Axis.getService(IBlinddate::class.java)?.hasJoinRoom().isTrue()
                // This early return leaves hasjoinRoom unchanged, so later events of the gesture
                // may still reach handleTouch, where UP finds recordStatus false and only resets.
                if (videoChatService?.isIn1v1Function().isTrue()) {
                    ToastUtil.showToast("正在通话中，此功能暂无法使用")
                    return true
                }
                if (hasjoinRoom) {
                    ToastUtil.showToastRes(R.string.str_record_error_tips)
                }
            }
        }
        return hasjoinRoom
    }

    /**
     * 处理录音按钮的触摸事件
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.info(TAG, "press down")
                try {
                    // startRecording shows its own toast and rethrows, so this catch also covers
                    // a failed start.
                    startRecording()
                    // These are set only after startRecording returns, so a start that throws
                    // leaves recordStatus false and the later UP ends nothing.
                    recordStatus = true
                    hasSend = false
                    startTimer()
                    showPressTip()
                } catch (e: Exception) {
                    resetState()
                    endRecording(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                KLog.info(TAG, "action move...")
                // event.y is relative to the button, so a negative value means the finger is above
                // its top edge.
                if (event.y < 0) {
                    showCancelTip()
                } else {
                    showPressTip()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.info(TAG, "press up")
                // Captured first because resetState clears recordStatus.
                val wasRecording = recordStatus
                resetState()
                findViewById<TextView>(R.id.tv_record_toast)?.text = ResourceHelper.getString(R.string.im_str_press_talk)
                if (!wasRecording) {
                    return true
                }
                if (event.y < 0) {
                    endRecording(false)
                    // The last argument is "1" for a cancel here, "2" on delivery and "3" for a
                    // recording that is too short.
                    Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "1")
                    KLog.info(TAG, "discard the recorded audio")
                } else {
                    endRecording(true)
                }
            }
            else -> {
                // Any other action value, such as a second finger's pointer event, aborts the
                // recording without delivering it.
                KLog.info(TAG, "else action = $event")
                resetState()
                endRecording(false)
                return false
            }
        }

        return true
    }


    private fun startRecording() {
        try {
            // The result lambda only reacts to a denied permission; the tick callbacks are empty
            // because the local timer drives the progress.
            Axis.getService(IMediaService::class.java)?.startAudioRecord(context,
                    getVoiceRecordFileName(),
                    1,
                    context as FragmentActivity,
                    context as FragmentActivity, {
                if (it == AudioRecordResult.FAILED_FOR_PERMISSION_DENIED) {
                    ToastUtil.showToast(ResourceUtil.getString(R.string.permission_denied_tips))
                }
            }, {}, object : TickCallback {
                override fun onTick(sec: Int) {

                }

                override fun isTimeout(timeout: Boolean) {
                }
            }, MAX_LENGTH + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "录音失败，请重试！", Toast.LENGTH_SHORT).show()
            // Rethrown so that handleTouch's catch resets the view.
            throw e
        }
    }

    /**
     * For example, uid 42 at millis 1000 gives "audio_42_1000".
     */
    private fun getVoiceRecordFileName() =
            "audio_" + AuthModelHolder.uid + '_' + System.currentTimeMillis()

    private fun showCancelTip() {
        val tvState = findViewById<TextView>(R.id.tv_record_toast)
        tvState.text = context.getString(R.string.im_str_release_cancel)
    }

    private fun showPressTip() {
        val tvState = findViewById<TextView>(R.id.tv_record_toast)
        tvState.text = context.getString(R.string.im_str_slide_up_cancel)
    }

    /**
     * 录音结束
     */
    private fun endRecording(needCallBack: Boolean) {
        // Skips the stop if a file was already delivered or the activity is not resumed.
        if (hasSend || !resumeStatus) {
            KLog.info(TAG, "hasSend = ${hasSend} || resumeStatus = ${resumeStatus}")
            return
        }
        try {
            Axis.getService(IMediaService::class.java)?.stopAudioRecord(context as FragmentActivity) {
                KLog.debug(TAG, "record finished ${it.localPath} recordDuration:${it.duration}")
                // A duration below 1 is rejected: nothing is delivered and hasSend stays false.
                if (it.duration < 1) {
                    ToastUtil.showToastRes(R.string.str_record_too_short)
                    Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "3")
                } else {
                    if (!TextUtils.isEmpty(it.localPath)) {
                        if (needCallBack) {
                            callback?.invoke(it.localPath, it.duration)
                            Axis.getService(IHiido::class.java)?.sendEvent("20603", "0008", "2")
                        }
                        // Set even when needCallBack is false, so a discarded file with a path
                        // also blocks further stops until the next press or detach.
                        hasSend = true
                    }
                }
            }


        } catch (e: Exception) {
            // Only exceptions thrown by the call itself land here; the view state is left as it
            // is.
            KLog.error(TAG, "endRecording fail,$e")
        }

    }

    private fun resetState() {
        findViewById<CircleTextProgressbar>(R.id.id_progressbar).setProgress(0)
        findViewById<DiffuseView>(R.id.voice_ripple).stop()
        findViewById<TextView>(R.id.tv_record_time).text = ""
        recordLength = 0
        recordStatus = false
        // Both are cancelled and set to null because a cancelled Timer or TimerTask cannot be
        // scheduled again; startTimer creates fresh ones when it finds null.
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }


    private fun startTimer() {
        if (timer == null) {
            timer = java.util.Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // run() executes on the Timer's background thread, and scheduleDirect moves
                    // each tick onto the main thread, where the views and fields are touched.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        KLog.info(TAG, "countDownRunnable length = $recordLength,recordStatus = $recordStatus")

                        // Ticks 0 to 60 show 0s to 60s, leaving recordLength at 61. Tick 61 then
                        // sees 61 > 60 and ends with delivery, so a recording lasts about 61
                        // seconds.
                        if (recordLength > MAX_LENGTH || !recordStatus) {
                            endRecording(true)
                            resetState()
                        } else {
                            updateProgress()
                        }
                    }
                }
            }
        }

        // The first tick fires immediately, then every 1000 ms.
        timer?.schedule(timerTask, 0, 1000)
    }

    private val micImageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
            }
        }
    }

    private fun updateProgress() {
        // Integer math gives 50 for recordLength 30, 98 for 59 and 100 for 60.
        findViewById<CircleTextProgressbar>(R.id.id_progressbar).setProgress(recordLength * 100 / MAX_LENGTH)
        findViewById<TextView>(R.id.tv_record_time).text = "${recordLength}s"
        // The value is incremented after display, so the first tick shows "0s".
        recordLength++
        findViewById<DiffuseView>(R.id.voice_ripple).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? FragmentActivity)?.lifecycle?.removeObserver(this)
        // Stops the timer so no tick runs after detach.
        resetState()
        hasSend = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        KLog.info(TAG, "onPause")
        // Must run before resumeStatus is cleared, since endRecording returns early when it is
        // false; the recording is stopped without being delivered.
        endRecording(false)
        resumeStatus = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        KLog.info(TAG, "onResume")
        // AndroidX also delivers ON_RESUME to an observer added while the activity is already
        // resumed, so this runs right after attach in that case.
        resumeStatus = true
    }
}
