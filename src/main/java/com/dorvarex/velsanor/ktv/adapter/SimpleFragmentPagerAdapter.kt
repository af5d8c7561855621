/*
 * Shows a fixed list of fragments as pager pages, one page per list entry. By default only the
 * fragment on the current page is resumed.
 */
package com.dorvarex.velsanor.ktv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleFragmentPagerAdapter(mFragments: List<Fragment>,
                                fm: FragmentManager,
                                behavior:Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    : FragmentPagerAdapter(fm,behavior) {

    private var fragments: List<Fragment>? = mFragments

    override fun getCount(): Int = fragments?.size ?: 0

    /**
     * The position must be from 0 to count minus 1.
     */
    override fun getItem(position: Int): Fragment =fragments!![position]

    companion object
}
