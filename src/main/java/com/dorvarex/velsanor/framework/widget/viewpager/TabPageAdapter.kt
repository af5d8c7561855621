/*
 * Supplies ViewPager pages from a list of TabInfo, creating each tab's fragment on first request
 * from its class name and args and caching it in that TabInfo. Page titles come from the same
 * entries, and findTabPosition maps a view back to a tab by comparing tags. Because every position
 * reports POSITION_NONE, notifyDataSetChanged makes the pager drop and re-add each page. The
 * page-change callbacks do nothing.
 */
package com.dorvarex.velsanor.framework.widget.viewpager

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class TabPageAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        private val tabs: ArrayList<TabInfo>,
        behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
    FragmentPagerAdapter(fragmentManager, behavior), ViewPager.OnPageChangeListener {

    override fun getPageTitle(position: Int): CharSequence? {
        val tabInfo = tabs[position]
        return tabInfo.title
    }

    override fun getItem(position: Int): Fragment {
        val tabInfo = tabs[position]
        // Once a fragment is cached, fragmentClass and args are no longer read, so later changes
        // to them do not affect the page.
        if (tabs[position].fragment == null) {
            tabs[position].fragment = Fragment.instantiate(
                context,
                tabs[position].fragmentClass?.name ?: "",
                tabInfo.args
            )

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
     * Returns the index of the first tab whose tag equals the view's tag. For example, tags a and
     * b with view tag b give 1, while a view without a tag or with no match gives -1.
     */
    fun findTabPosition(view: View): Int {
        for ((i, imageView) in tabs.withIndex()) {

            if (view?.tag != null) {
                if (view.tag == imageView.tag) {
                    return i
                }
                continue
            }
        }
        return -1
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    data class TabInfo(
            val title: String,
            val tagSelectedColor: Int, //选中颜色
            var tagSelectedStyle: Int = android.graphics.Typeface.BOLD, //选中字体
            var tagSelectedNumColor: Int = (Color.TRANSPARENT), // 选中时，数字背景颜色
            val tagUnSelectColor: Int, //未选中颜色
            var tagUnSelectedStyle: Int = android.graphics.Typeface.BOLD, //未选中字体
            val tagUnSelectNumColor: Int = (Color.TRANSPARENT), // 未选中时，数字背景颜色
            val fragmentClass: Class<out Fragment>?,
            val args: Bundle?, //本地为该tab 的 value
            var fragment: Fragment? = null,
            val tag: String, //用于区分tab
            val tagIndicatorResId: Int? = null //tab底部标记drawable
    ) {
        /**
         * Equality compares only tag, so title, colors and the cached fragment are ignored when
         * two entries are compared.
         */
        override fun equals(other: Any?): Boolean {
            return (other as? TabInfo)?.tag == this@TabInfo.tag
        }
    }
}
