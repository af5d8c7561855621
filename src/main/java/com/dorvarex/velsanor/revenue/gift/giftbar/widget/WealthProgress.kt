/*
 * Shows level progress: the current and next level labels, a "current/total" text with the total
 * in white, and two bars whose widths are fractions of a background track. setData stores the
 * values and updates the texts, then calls updateUI, which sizes both bars from the measured width
 * of view_down_progress. That width is read in a posted runnable on attach and whenever visibility
 * becomes VISIBLE. Each read re-runs updateUI, so data set before the track is measured is applied
 * once its width is known.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.RtlUtil2
import kotlin.jvm.JvmOverloads
import kotlinx.android.synthetic.main.view_wealth_progress.view.*
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

/**
 * 财富进度
 */
class WealthProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the "Lv"-prefixed text built by setData; it is empty until then.
     */
    private var currentLevel: String

    private var nextLevel: String

    /**
     * updateUI reads these stored fields, not the setData arguments, so a later width read redraws
     * the last data.
     */
    private var currentProgress: Long = 0

    private var totalProgress: Long = 0

    /**
     * The extra amount drawn by the second bar on top of currentProgress.
     */
    private var addProgress: Long = 0

    /**
     * Zero means the track is not measured yet; updateUI does nothing while it is zero.
     */
    private var downWidth: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wealth_progress, this)
        currentLevel = ""
        nextLevel = ""
    }

    companion object {
        const val TAG = "WealthProgress"

        /**
         * The two gradient stops for the current-progress bar.
         */
        val color = listOf(Color.parseColor("#FFB751"), Color.parseColor("#FFDF88"))
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initView() {
        // Rebuilt on every attach, and the gradient is reversed under RTL; the track width is then
        // re-read.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, color.toIntArray()
        ).apply {
            cornerRadius = SizeUtils.dp2px(2f).toFloat()
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        if (RtlUtil2.isRtl()) {
            drawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        }
        view_current_progress.background = drawable

        getViewDownWidth()
    }

    fun setRootViewBg(drawable: Drawable?) {
        wealth_progress_root.background = drawable
    }

    fun setRootViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        wealth_progress_root.setPadding(left, top, right, bottom)
    }

    /**
     * [currentLevel] 当前级别
     * [nextLevel] 下一级别
     * [currentProgress] 当前级别进度
     * [totalProgress] 下一级别进度
     * [addProgress] 增加级别进度
     */
    fun setData(
        currentLevel: Long,
        nextLevel: Long,
        currentProgress: Long,
        totalProgress: Long,
        addProgress: Long
    ) {
        KLog.info(
            TAG,
            "setData currentLevel = $currentLevel,nextLevel = $nextLevel,currentProgress = $currentProgress,totalProgress = $totalProgress,addProgress = $addProgress"
        )

        this.currentLevel = "Lv$currentLevel"
        this.nextLevel = "Lv$nextLevel"
        this.currentProgress = currentProgress
        this.totalProgress = totalProgress
        this.addProgress = addProgress

        // When progress has reached the total and a next level exists, the fields are updated, but
        // the labels, the ratio text and the bars keep their previous state.
        if (currentProgress >= totalProgress && nextLevel != currentLevel) {
            return
        }
        this.tv_current_level.text = this.currentLevel
        this.tv_next_level.text = this.nextLevel
        //满级如何展示
        if (nextLevel == currentLevel) {
            this.tv_next_level.text = "满级"
            this.currentProgress = totalProgress
        }

        val text = "${currentProgress}/${totalProgress}"
        // lastIndexOf picks the total after the slash even when both numbers match: "500/500"
        // gives 4..7, and "50/500" gives 3..6.
        val startIndex = text.lastIndexOf(totalProgress.toString())
        val endIndex = startIndex + totalProgress.toString().length

        // If the span fails, the error is only logged and the previous ratio text stays.
        try {
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.tv_progress_ratio.text = spannableStringBuilder
        } catch (e: Exception) {
            KLog.error("setSpan", "tv_progress_ratio$e")
        }

        updateUI()
    }

    //设置进度条宽度
    private fun updateUI() {
        if (downWidth == 0) return
        view_current_progress.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // For example, 50 of 200 on a 400 px track gives 100 px; zero or negative progress
            // gives 1 px.
            val targetWidth =
                if (currentProgress > 0) (currentProgress.toFloat() / totalProgress * downWidth).toInt() else 1
            lp.width = targetWidth.toInt()
            layoutParams = lp
        }

        view_add_progress.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Current plus added progress, capped at the full track: 50+30 of 200 on 400 px gives
            // 160 px, while 190+30 caps at 400 px.
            val targetWidth = if (currentProgress + addProgress > 0) ((currentProgress + addProgress).toFloat() / totalProgress).coerceAtMost(1.0f) * downWidth else 1

            lp.width = targetWidth.toInt()
            layoutParams = lp
        }
    }

    private fun getViewDownWidth() {
        // Posting defers the read to a later turn of the message queue so a pending measure can
        // finish; a width that is still zero leaves updateUI a no-op.
        view_down_progress.post(object : Runnable {
            override fun run() {
                downWidth = view_down_progress.measuredWidth
                KLog.info(TAG, "downWidth = $downWidth")
                updateUI()
            }
        })
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        KLog.info(TAG, "onVisibilityChanged $visibility")
        // Re-reading the width on becoming visible covers a track that measured zero while it was
        // hidden.
        if (visibility == View.VISIBLE) {
            //重新获取一次宽度
            getViewDownWidth()
        }
    }
}
