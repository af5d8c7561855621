/*
 * Builds one dot view per adapter page, colours them by the selected position and follows a single
 * pager through a shared page listener that moves from the old pager to the new one.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * One dot per page of a ViewPager; the current page's dot is highlighted.
 */
open class ToolbarIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 6 dp in px; at density 3 that is 18 px, with 9 px margins on each side.
     */
    private val dotSize = (6 * context.resources.displayMetrics.density).toInt()

    private var boundPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        // No adapter means zero dots.
        val count = viewPager.adapter?.count ?: 0
        removeAllViews()
        for (i in 0 until count) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply {
                leftMargin = dotSize / 2
                rightMargin = dotSize / 2
            })
        }
        select(viewPager.currentItem)
        // Detached from the old pager first, so only the bound pager moves the highlight.
        boundPager?.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        boundPager = viewPager
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // New drawables for every dot each time; a position with no dot leaves all dim.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.WHITE else Color.parseColor("#66FFFFFF"))
            }
        }
    }
}
