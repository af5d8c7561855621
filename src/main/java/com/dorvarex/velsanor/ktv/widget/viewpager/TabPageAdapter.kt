/*
 * ViewPager adapter backed by a list of TabInfo, where each tab supplies a title, a fragment class
 * and arguments. getItem creates a tab's fragment on first request and stores it back on that
 * TabInfo. The page-change callbacks are empty. findTabPosition maps a view to a tab by tag.
 * Because getItemPosition returns POSITION_NONE, the pager treats every existing page as changed
 * on notifyDataSetChanged.
 */
package com.dorvarex.velsanor.ktv.widget.viewpager

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList

/**
 * By default only the current page's fragment is resumed, and the other pages stop at started.
 */
class TabPageAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        private val tabs: ArrayList<TabInfo>,
        behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fragmentManager, behavior), ViewPager.OnPageChangeListener {

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title
    }

    override fun getItem(position: Int): Fragment {
        if (tabs[position].fragment == null) {
            // Created once per tab and kept on the TabInfo, so later calls for the same position
            // return that same instance.
            tabs[position].fragment = Fragment.instantiate(context,
                    tabs[position].fragmentClass?.name ?: "",
                    tabs[position].args)
        }
        return tabs[position].fragment!!
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Returns the first tab whose tag equals the view's tag. It returns -1 when the view has no
     * tag or no tab matches.
     */
    fun findTabPosition(view: View): Int {
        tabs.forEachIndexed { index, tab ->
            tab?.tag?.let { tag ->
                if (view.tag != null && view.tag == tag) {
                    return index
                }
            }
        }
        return -1
    }

    class TabInfo(
            val title: String,
            val tagSelectedColor: Int,
            val tagUnSelectColor: Int,
            val tagUnSelectNumColor: Int = 0,
            val fragmentClass: Class<out Fragment>?,
            val args: Bundle?,
            var fragment: Fragment? = null,
            val tag: String,
            val tagIndicatorResId: Int? = null
    ) {

        /**
         * Equality is by tag alone, e.g. two entries tagged "a" with different titles count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TabInfo) {
                return other.tag == tag
            }
            return false
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
