/*
 * Keeps a horizontal row of text tabs in step with a ViewPager. setViewPager builds one
 * equal-width tab per adapter page, using the adapter's count at the time of that call. Clicking a
 * tab sets the pager's current item. The pager's page-change listener then marks the matching tab
 * as selected.
 */
package com.yy.simpleui.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs, one per page title of a ViewPager: tapping a tab shows its page, and the tab of the
 * shown page is selected.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectTab(position)
        }
    }

    init {
        isFillViewport = true
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager?) {
        val adapter = vp?.adapter ?: throw IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        // Detaching from the previous pager stops its page changes from moving this row's
        // selection.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = vp
        vp.addOnPageChangeListener(pageListener)
        tabsContainer.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setOnClickListener { vp.currentItem = i }
            }
            // A width of 0 with weight 1 splits the row evenly among the tabs. Because
            // fillViewport is set, the row is at least as wide as the scroll view.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // Selection is set here because onPageSelected fires only on a later page change, not for
        // the page already shown.
        selectTab(vp.currentItem)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            tabsContainer.getChildAt(i).isSelected = i == position
        }
    }
}
