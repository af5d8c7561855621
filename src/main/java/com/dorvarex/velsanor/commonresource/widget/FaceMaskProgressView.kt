/*
 * Shows a countdown label and a progress bar for a timed session. The layout is inflated into this
 * frame at construction, and the label's format string is read once in init. Each updateData call
 * then redraws both from the elapsed and total seconds.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.TimeUtils
import tv.athena.klog.api.KLog

class FaceMaskProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "FaceMaskProgressView"
    }

    val mRootView: View = LayoutInflater.from(context).inflate(R.layout.layout_face_mask_progress_view, this)
    var freeTimeStr = ""
    var mCountDownTv: TextView? = null
    var mCountDownProgress: ProgressBar? = null

    init {
        mCountDownTv = mRootView.findViewById(R.id.face_mask_progress_count_down)
        mCountDownProgress = mRootView.findViewById(R.id.face_mask_progress)
        // The resource string is used as a format pattern; the formatted remaining time is
        // substituted into it on every update.
        freeTimeStr = ContextHolder.getString(R.string.face_mask_game_free_count_down)
    }


    fun updateData(curSecond: Int, totalSeconds: Int) {
        mCountDownTv?.let {
            // The label shows the time left, not the time elapsed, so 30 of 120 seconds formats 90
            // seconds.
            val countDownStr = TimeUtils.formatSeconds(totalSeconds - curSecond)
            val countDown = String.format(freeTimeStr, countDownStr)

            it.text = countDown
        }

        // The float math gives the elapsed share as a percentage, truncated by toInt; for example,
        // 30 of 120 seconds gives 0.25 * 100 = 25f, so the bar shows 25.
        val progress = (curSecond * 1f) / totalSeconds * 1f * 100f

        KLog.i(TAG, "updateData curSecond = $curSecond, totalSeconds = $totalSeconds , progress = $progress.")
        mCountDownProgress?.progress = progress.toInt()
    }

}
