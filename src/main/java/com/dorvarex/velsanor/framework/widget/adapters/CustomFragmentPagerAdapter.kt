/*
 * Supplies a FragmentPagerAdapter with pages from a fragment list and with titles from an optional
 * string array.
 */
package com.dorvarex.velsanor.framework.widget.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomFragmentPagerAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var pageTitles: Array<String>? = null
    private var fragments: List<Fragment>? = null

    /**
     * The position indexes the fragment list directly, so the list must be non-null before paging
     * starts.
     */
    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // With no title array, every page gets an empty title.
        return pageTitles?.get(position) ?: ""
    }
}
