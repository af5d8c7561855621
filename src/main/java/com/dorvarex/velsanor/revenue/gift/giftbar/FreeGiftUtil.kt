/*
 * Runs one app-wide five-minute countdown that gates the free gift, and ties it to a host
 * activity's lifecycle. init registers the object as an observer. ON_CREATE starts the timer, and
 * the lifecycle replays that event to late observers. Each tick stores the remaining milliseconds
 * and pushes an mm:ss string to every registered callback. Finish sets the remaining time to zero,
 * notifies the callbacks and then drops them. ON_DESTROY detaches the activity, clears the
 * callbacks, restores the full time and cancels the timer.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import tv.athena.klog.api.KLog

object FreeGiftUtil : LifecycleObserver {

    private const val TAG = "FreeGiftUtil"

    /**
     * Full countdown length: 5 × 60 × 1000 = 300000 ms.
     */
    private const val TIME_SET = 5 * 60 * 1000L

    private var mActivity: FragmentActivity? = null

    private var mCountTimer: CountDownTimer? = null

    /**
     * Starts at the full length, so isCD reports true even before the first tick.
     */
    private var currentTimeLeft: Long = TIME_SET

    private var mTimeLeftCallbacks: ArrayList<TimeLeftCallback> = ArrayList()

    private val cal = Calendar.getInstance()

    // Formats a duration, so the device's zone offset must not be applied
    private val sdf = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    interface TimeLeftCallback {
        fun onTick(timeLeft: String)

        fun onFinish()
    }

    fun init(activity: FragmentActivity) {
        activity.lifecycle.addObserver(this)
        mActivity = activity
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        startCountDown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mActivity?.lifecycle?.removeObserver(this)
        mActivity = null
        mTimeLeftCallbacks.clear()
        reset()
    }

    fun isFreeGift(giftInfo: GiftInfo?): Boolean {
        return giftInfo != null && giftInfo.type == 19
    }

    /**
     * Only onFinish sets the remaining time to zero, so this stays true from startup or reset
     * until the timer completes.
     */
    fun isCD(): Boolean {
        return currentTimeLeft > 0
    }

    /**
     * Reads the last stored value, for example 125000 ms gives "02:05".
     */
    fun getCurrentTimeLeft(): String {
        cal.timeInMillis = currentTimeLeft
        return sdf.format(cal.time)
    }

    /**
     * Duplicates are ignored, so a callback is notified once per tick.
     */
    fun addTimeLeftCallback(callback: TimeLeftCallback) {
        if (!mTimeLeftCallbacks.contains(callback)) {
            mTimeLeftCallbacks.add(callback)
        }
    }

    fun removeTimeLeftCallback(callback: TimeLeftCallback) {
        mTimeLeftCallbacks.remove(callback)
    }

    fun clearCallback() {
        mTimeLeftCallbacks.clear()
    }

    /**
     * Only rewinds and stops the timer, and does not restart it; reCountDown adds the restart.
     */
    private fun reset() {
        currentTimeLeft = TIME_SET
        mCountTimer?.cancel()
    }

    fun reCountDown() {
        reset()
        startCountDown()
    }

    private fun startCountDown() {
        // Cancelling first keeps a single timer writing to the shared state.
        mCountTimer?.cancel()
        // Counts down from the stored remaining time, which reset sets to the full length, in 1000
        // ms steps.
        mCountTimer = object : CountDownTimer(currentTimeLeft, 1000) {
            override fun onFinish() {
                KLog.i(TAG, "count down start finish")
                currentTimeLeft = 0
                mTimeLeftCallbacks.forEach {
                    it.onFinish()
                }
                // Listeners are dropped after finishing, so they must register again after
                // reCountDown to hear the next run.
                mTimeLeftCallbacks.clear()
            }

            override fun onTick(millisUntilFinished: Long) {
                KLog.i(TAG, "count down start tick" + ",millisUntilFinished:$millisUntilFinished")
                // Stored so getCurrentTimeLeft and isCD match the latest tick.
                currentTimeLeft = millisUntilFinished
                cal.timeInMillis = millisUntilFinished
                val timeLeft = sdf.format(cal.time)
                mTimeLeftCallbacks.forEach {
                    it.onTick(timeLeft)
                }
            }

        }
        mCountTimer?.start()
    }
}
