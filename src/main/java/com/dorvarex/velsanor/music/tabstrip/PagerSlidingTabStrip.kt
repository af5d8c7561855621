/*
 * Shows the tabs as TextViews in one horizontal LinearLayout inside the scroll view and paints the
 * underline in onDraw. setViewPager hooks the pager's page-change events. Scrolling updates
 * currentPosition and currentOffset for the moving underline, and selection recolors the tabs and
 * scrolls the chosen one into view. setViewPager builds the tabs once; notifyDataSetChanged must
 * be called again whenever the adapter's pages or titles change.
 */
package com.dorvarex.velsanor.music.tabstrip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * The tab row over a ViewPager: one tab per page, titled by the adapter's page titles. A tap
 * opens its page; the selected tab is highlighted and underlined, following the pager's scroll.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    /**
     * Converted from dp to pixels once, at construction, with this view's display metrics.
     */
    private val indicatorHeight = dp(3f)
    private val tabPadding = dp(16f).toInt()
    private var pager: ViewPager? = null
    private var currentPosition = 0
    private var currentOffset = 0f

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // Without this the scroll view, being a ViewGroup, skips onDraw and the underline never
        // appears.
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        this.pager = pager
        // Each call adds another listener to the given pager.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the page left of the swipe, and positionOffset is its fraction
                // toward the next page, from 0 up to but not including 1.
                currentPosition = position
                currentOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                updateSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager's adapter. */
    fun notifyDataSetChanged() {
        val adapter = pager?.adapter ?: return
        tabsContainer.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(tabPadding, 0, tabPadding, 0)
                // Captures i, so each tab selects its own page; when the page changes,
                // onPageSelected recolors the tabs.
                setOnClickListener { pager?.currentItem = i }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        // Keeps the underline on the pager's current page rather than on a position from before
        // the rebuild.
        currentPosition = pager?.currentItem ?: 0
        updateSelection(currentPosition)
    }

    private fun updateSelection(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) Color.WHITE else Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        }
        // Scrolls so the tab starts one padding from the left edge; for the first tab the scroll
        // view clamps the negative target to 0.
        tabsContainer.getChildAt(position)?.let { smoothScrollTo(it.left - tabPadding, 0) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = tabsContainer.getChildAt(currentPosition) ?: return
        var left = current.left.toFloat()
        var right = current.right.toFloat()
        val next = tabsContainer.getChildAt(currentPosition + 1)
        // Example: the current tab spans 0..100 and the next 100..220, so an offset of 0.5 gives
        // left 50 and right 160. Each end is then inset by tabPadding so the line sits under the
        // text.
        if (next != null && currentOffset > 0f) {
            left += (next.left - left) * currentOffset
            right += (next.right - right) * currentOffset
        }
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height.toFloat(), indicatorPaint)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
