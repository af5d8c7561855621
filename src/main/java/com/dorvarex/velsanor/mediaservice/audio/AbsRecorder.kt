/*
 * Base for recorders that keeps the target file, a maximum-duration timer and a state machine, and
 * leaves the actual capture to subclasses through start, stop and recordType. Assigning
 * internalState drives everything. Entering RECORDING sets the recording flag and starts the
 * timer. Returning to INITIAL pauses the timer and clears the flag. Each change is mapped to the
 * public AudioRecordState and reported to the state callback. Timer ticks are forwarded to
 * tickCallback, and a timeout calls stop(null). After release the object is RELEASED, its timer is
 * released and its state callback is cleared.
 */
package com.dorvarex.velsanor.mediaservice.audio

import com.dorvarex.velsanor.mediaservice.AudioRecordChecker
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult2
import com.dorvarex.velsanor.mediaservice.api.AudioRecordState
import com.dorvarex.velsanor.mediaservice.api.TickCallback
import java.io.File
import kotlin.LazyThreadSafetyMode
import tv.athena.klog.api.KLog

internal abstract class AbsRecorder {

    companion object {
        private val tag = "AbsRecorder"
    }

    /**
     * 最近一次计时回调的秒数
     */
    protected var secondLimit = 0

    /**
     * Volatile so that a change made by the state setter is seen by threads that read isRecording.
     */
    @Volatile
    private var recording = false

    protected val isRecording get() = recording

    protected var tickCallback: TickCallback? = null
        private set

    private var file:File? = null
    protected fun getFile() = file

    /**
     * 录制状态变化回调
     */
    private var stateCallback: ((AudioRecordState) -> Unit)? = null

    protected var internalState: InternalRecordState = InternalRecordState.INITIAL
        set(newState) {
            // Assigning the current state again returns at once, so no log or callback is
            // repeated.
            if (newState == field) return
            KLog.i(tag, "stateChanged , $field -> $newState")
            when (newState) {
                InternalRecordState.INITIAL -> {
                    recordTimer.pause()
                    recording = false
                }
                InternalRecordState.RECORDING -> {
                    recording = true
                    recordTimer.start()
                }
                // ERROR first assigns INITIAL through this same setter. Unless the state is
                // already INITIAL, that pauses the timer, clears the flag and reports INITIAL. The
                // outer call then stores ERROR and reports ERROR.
                InternalRecordState.ERROR -> {
                    internalState = InternalRecordState.INITIAL
                }
                else -> {}
            }
            field = newState
            stateCallback?.invoke(toRecordState(newState))
        }

    /**
     * Created on first use with no locking (LazyThreadSafetyMode.NONE); the first access comes
     * from the state setter or from setTimeLimit.
     */
    private val recordTimer: RecordTimer by lazy(LazyThreadSafetyMode.NONE) {
        RecordTimer().apply {
            setCallback(object : TickCallback {
                override fun onTick(sec: Int) {
                    tickCallback?.onTick(sec)
                    secondLimit = sec
                }

                override fun isTimeout(timeout:Boolean) {
                    if (timeout) {
                        KLog.i(tag, "reach max limit record time, stop the recorder.")
                        // Goes through the overridable stop, so a subclass's own stop logic runs,
                        // with no result callback; tickCallback still receives isTimeout
                        // afterwards.
                        stop(null)
                    }
                    tickCallback?.isTimeout(timeout)
                }

            })
        }
    }

    open fun setFile(file: File) {
        this.file = file
        // Changing the file from any other state drops back to INITIAL, which pauses the timer and
        // reports INITIAL.
        if (internalState != InternalRecordState.INITIAL) {
            internalState = InternalRecordState.INITIAL
        }
    }

    /**
     * 开始录制
     *
     * @return true if start success, false the otherwise.
     */
    open fun start(): Boolean {
        KLog.i(tag, "start record with filePath = ${file?.absolutePath}")
        // 检查可用性
        if (!hasPermission()) {
            KLog.i(tag, "audio recorder permission denied.")
            return false
        }
        // Only the microphone check happens here; this base method never changes the state.
        return true
    }

    /**
     * 停止录制
     *
     * @return audioRecord file, null if no file was set.
     */
    open fun stop(resultCallback:((AudioRecordResult2) -> Unit)?): File? {
        // The base stop ignores resultCallback; it only returns to INITIAL and hands back the
        // current file, which is null if none was set.
        internalState = InternalRecordState.INITIAL
        return file
    }

    /**
     * 资源释放
     */
    open fun release() {
        // An active recording is ended through the subclass stop first. RELEASED is then reported,
        // mapped to INITIAL, before the callback is dropped.
        if (internalState == InternalRecordState.RECORDING) {
            stop(null)
        }
        internalState = InternalRecordState.RELEASED
        recordTimer.release()
        stateCallback = null
    }

    /**
     * 检查是否有录音权限
     *
     * @return true if permission granted.
     */
    protected fun hasPermission(): Boolean = AudioRecordChecker.isMicAvailable()

    abstract val recordType: Int

    protected fun toRecordState(internalStat: InternalRecordState): AudioRecordState {
        // PAUSED and RELEASED have no public counterpart and map to INITIAL.
        return when (internalStat) {
            InternalRecordState.RECORDING -> AudioRecordState.RECORDING
            InternalRecordState.ERROR -> AudioRecordState.ERROR
            else -> AudioRecordState.INITIAL
        }
    }

    fun setTimeLimit(integer: Int?) {
        // A null limit leaves the previously set limit in place.
        integer?.let {
            recordTimer.setLimitSecond(it)
        }
    }

    fun setTickCallbackInternal(callback:TickCallback?) {
        tickCallback = callback
    }

    fun setStateCallback(function: ((AudioRecordState) -> Unit)?) {
        stateCallback = function
    }

    fun getRecordState():AudioRecordState {
        return toRecordState(internalState)
    }

    protected enum class InternalRecordState {
        INITIAL, RECORDING, PAUSED, RELEASED, ERROR
    }

}
