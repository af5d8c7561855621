/*
 * Serves a fixed list of already-built fragments to a ViewPager2 hosted by the given fragment,
 * with page position equal to list index.
 */
package com.dorvarex.velsanor.home.page.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class HomeFragmentAdapter(
    var fragments: List<Fragment>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Returns the existing instance instead of creating one.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
