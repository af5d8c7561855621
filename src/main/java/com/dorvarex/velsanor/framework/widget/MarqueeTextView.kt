/*
 * Scrolls one line of text from off the right edge until its end leaves the left edge, driven by a
 * ValueAnimator that writes scrollX each frame; startScroll replaces any running animation, and
 * stopScroll or detaching cancels it and resets the scroll.
 */
package com.dorvarex.velsanor.framework.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls once from the right edge of viewWidth to past its own end over
 * rndDuration ms, after scrollFirstDelay ms.
 */
open class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 0 means use the view's own width, which is 0 before layout.
     */
    private var viewWidth = 0
    private var rndDuration = 5000L
    private var firstDelay = 0L
    private var animator: ValueAnimator? = null
    private var scrollMode = SCROLL_ONCE

    init {
        maxLines = 1
        // Lays the text out at full width so scrolling reveals all of it instead of wrapping.
        setHorizontallyScrolling(true)
    }

    fun setViewWidth(width: Int) {
        viewWidth = width
    }

    fun setRndDuration(duration: Long) {
        rndDuration = duration
    }

    fun setRndDuration(duration: Int) = setRndDuration(duration.toLong())

    fun setScrollFirstDelay(delay: Long) {
        firstDelay = delay
    }

    fun setScrollFirstDelay(delay: Int) = setScrollFirstDelay(delay.toLong())

    /**
     * SCROLL_ONCE runs the text across once per startScroll; SCROLL_FOREVER repeats it.
     */
    fun setScrollMode(mode: Int) {
        scrollMode = mode
    }

    fun startScroll() {
        stopScroll()
        val textWidth = paint.measureText(text.toString()).toInt()
        val start = if (viewWidth > 0) viewWidth else width
        // Example: start 300 and text 120 px give values 300 to -120, so scrollX runs from -300 to
        // 120 over rndDuration ms at a linear rate.
        animator = ValueAnimator.ofInt(start, -textWidth).apply {
            duration = rndDuration
            startDelay = firstDelay
            // Any mode other than SCROLL_FOREVER plays once.
            repeatCount = if (scrollMode == SCROLL_FOREVER) ValueAnimator.INFINITE else 0
            interpolator = LinearInterpolator()
            addUpdateListener { scrollTo(-(it.animatedValue as Int), 0) }
            start()
        }
    }

    fun stopScroll() {
        animator?.cancel()
        animator = null
        scrollTo(0, 0)
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }

    companion object {
        const val SCROLL_FOREVER = 100
        const val SCROLL_ONCE = 101
    }
}
