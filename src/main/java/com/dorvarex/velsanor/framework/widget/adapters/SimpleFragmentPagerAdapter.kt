/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter, which by default resumes only the
 * fragment of the current page.
 */
package com.dorvarex.velsanor.framework.widget.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleFragmentPagerAdapter(mFragments: List<Fragment>, fm: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentPagerAdapter(fm, behavior) {
    private var fragments = mFragments
    override fun getItem(position: Int): Fragment {
        // The position maps straight to the list index, so the constructor list sets the page
        // order and the page count.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    companion object
}
