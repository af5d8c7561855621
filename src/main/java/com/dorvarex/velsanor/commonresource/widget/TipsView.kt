/*
 * A custom tips bubble that shows a text label with an arrow placed above or below it, at the
 * start, centre or end. The arrow position and margin come from XML attributes or the two setters.
 * Both values are applied to the layout rules only when showTips runs. showTips also resets and,
 * if asked, schedules an automatic hide on a main-looper Handler. The scheduled hide holds the
 * view only weakly.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorvarex.velsanor.commonresource.R
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import tv.athena.util.FP

/**
 *
 * <p>自定义Tips View，能够通过设定箭头的方向来改变tips显示的位置
 *
 */
class TipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * 箭头的方向
     */
    enum class Gravity(val value: Int) {
        /**
         * These numeric values are what mGravity and the TipsView_gravity attribute hold, and
         * updateArrowLayout compares against them. An int outside 0..5 matches no branch, so the
         * arrow keeps its previous rules.
         */
        TOP_START(0),
        TOP_CENTER(1),
        TOP_END(2),
        BOTTOM_START(3),
        BOTTOM_CENTER(4),
        BOTTOM_END(5)
    }

    /**
     * Bound to the main looper, so a delayed hide always runs on the UI thread. Only showTips
     * posts to it, so clearing all its messages affects only pending hides.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 箭头的方向
     */
    private var mGravity: Int = 0

    /**
     * 箭头的margin，只在箭头方向为START和END时有效
     */
    private var mMargin: Int = 0

    init {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // so later findViewById calls find view_tips_arrow and tv_tips.
        LayoutInflater.from(context).inflate(R.layout.layout_tips, this)

        context.obtainStyledAttributes(attrs, R.styleable.TipsView).apply {
            mGravity = getInteger(R.styleable.TipsView_gravity, Gravity.TOP_START.value)
            // getDimension returns pixels as a float; toInt truncates, so 12.7px becomes 12.
            mMargin = getDimension(R.styleable.TipsView_margin, 0F).toInt()
            recycle()
        }
        // Stays hidden until showTips is called.
        visibility = View.GONE
    }

    /**
     * 更改箭头方向
     */
    fun setArrowGravity(gravity: Int) {
        // Only stored; the arrow does not move until the next showTips call runs
        // updateArrowLayout.
        mGravity = gravity
    }

    /**
     * 更改箭头位置
     */
    fun setArrowMargin(margin: Int) {
        mMargin = margin
    }

    /**
     * 更新箭头的布局
     */
    private fun updateArrowLayout() {
        // Layout params persist between calls, so each branch removes the rules the other branches
        // may have added. For example, switching from TOP_START to TOP_CENTER would otherwise
        // leave ALIGN_START next to CENTER_HORIZONTAL. Reassigning layoutParams makes the view
        // request a new layout.
        when (mGravity) {
            Gravity.TOP_START.value -> {
                // tips的左上角
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(ALIGN_START, R.id.tv_tips)
                        removeRule(ALIGN_END)
                        removeRule(CENTER_HORIZONTAL)
                        // The arrow sits above the text, so a BELOW left over from a bottom mode
                        // must go.
                        removeRule(BELOW)
                        marginStart = mMargin
                    }
                findViewById<View>(R.id.view_tips_arrow).rotation = 0F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        // Places the text under the arrow; the arrow has no vertical rule, so it
                        // stays at the top.
                        addRule(BELOW, R.id.view_tips_arrow)
                    }
            }
            Gravity.TOP_CENTER.value -> {
                // tips的正上方
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(CENTER_HORIZONTAL, TRUE)
                        removeRule(ALIGN_END)
                        removeRule(ALIGN_START)
                        removeRule(BELOW)
                    }
                findViewById<View>(R.id.view_tips_arrow).rotation = 0F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(BELOW, R.id.view_tips_arrow)
                    }
            }
            Gravity.TOP_END.value -> {
                // tips的右上角
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(ALIGN_END, R.id.tv_tips)
                        removeRule(ALIGN_START)
                        removeRule(CENTER_HORIZONTAL)
                        removeRule(BELOW)
                        marginEnd = mMargin
                    }
                findViewById<View>(R.id.view_tips_arrow).rotation = 0F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(BELOW, R.id.view_tips_arrow)
                    }
            }
            Gravity.BOTTOM_START.value -> {
                // tips的左下角
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(ALIGN_START, R.id.tv_tips)
                        // The arrow now hangs under the text.
                        addRule(BELOW, R.id.tv_tips)
                        removeRule(ALIGN_END)
                        removeRule(CENTER_HORIZONTAL)
                        marginStart = mMargin
                    }
                // Flipped by 180 degrees relative to the top modes, so it faces the other way.
                findViewById<View>(R.id.view_tips_arrow).rotation = 180F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        // The text must stop depending on the arrow. Otherwise each view would be
                        // BELOW the other, a circular dependency that RelativeLayout rejects.
                        removeRule(BELOW)
                    }
            }
            Gravity.BOTTOM_CENTER.value -> {
                // tips的正下方
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(CENTER_HORIZONTAL, TRUE)
                        addRule(BELOW, R.id.tv_tips)
                        removeRule(ALIGN_END)
                        removeRule(ALIGN_START)
                    }
                findViewById<View>(R.id.view_tips_arrow).rotation = 180F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        removeRule(BELOW)
                    }
            }
            Gravity.BOTTOM_END.value -> {
                // tips的右下角
                findViewById<View>(R.id.view_tips_arrow).layoutParams =
                    (findViewById<View>(R.id.view_tips_arrow).layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(ALIGN_END, R.id.tv_tips)
                        addRule(BELOW, R.id.tv_tips)
                        removeRule(CENTER_HORIZONTAL)
                        removeRule(ALIGN_START)
                        marginEnd = mMargin
                    }
                findViewById<View>(R.id.view_tips_arrow).rotation = 180F
                findViewById<TextView>(R.id.tv_tips).layoutParams =
                    (findViewById<TextView>(R.id.tv_tips).layoutParams as RelativeLayout.LayoutParams).apply {
                        removeRule(BELOW)
                    }
            }
        }
    }

    /**
     * 展示Tips
     * @param tips tips的文本
     * @param tipClickListener tips的点击事件的监听器
     */
    fun showTips(tips: String, tipClickListener: OnClickListener?) {
        // Shows with no automatic close; this also cancels any hide still pending from an earlier
        // auto-closing show.
        showTips(tips, tipClickListener, false, 0L)
    }

    /**
     * 展示Tips
     * @param tips tips的文本
     * @param tipClickListener tips的点击事件的监听器
     * @param autoClose 是否自动关闭
     * @param delay 开始关闭的延迟时间
     */
    fun showTips(tips: String, tipClickListener: OnClickListener?, autoClose : Boolean, delay: Long) {
        // Text that FP.empty reports as empty is shown as an empty string rather than passed
        // through unchanged.
        this.findViewById<TextView>(R.id.tv_tips).text = if (FP.empty(tips)) "" else tips
        visibility = View.VISIBLE
        // The listener is set on the whole TipsView, so clicks on the arrow and the text both
        // reach it.
        setOnClickListener(tipClickListener)
        updateArrowLayout()

        // Runs before the autoClose check, so a show without autoClose also cancels an earlier
        // pending hide.
        mHandler.removeCallbacksAndMessages(null)
        if (autoClose) {
            // Each show removes any hide still pending from an earlier show, so only the latest
            // auto-closing show can hide the view. A delay of 0 still posts,
            // so the hide runs on a later main-loop pass.
            mHandler.postDelayed(HideTipsRunnable(this), delay)
        }
    }


    /**
     * 关闭Tips
     */
    fun hideTips() {
        // Only changes visibility; any pending auto-hide stays queued and will simply set GONE
        // again.
        visibility = View.GONE
    }

    companion object {
        /**
         * Nested in the companion, so it holds no implicit reference to a TipsView instance.
         */
        private class HideTipsRunnable(view : TipsView) : Runnable {
            /**
             * The weak reference lets a queued hide avoid keeping the view and its context alive
             * during the delay.
             */
            private val tipsView = WeakReference(view)
            override fun run() {
                // If the view has already been collected, get() returns null and the hide is
                // skipped.
                tipsView.get()?.hideTips()
            }
        }
    }
}
