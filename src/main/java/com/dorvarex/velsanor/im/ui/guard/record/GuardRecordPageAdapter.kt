/*
 * Supplies a ViewPager2 with two GuardRecordFragment pages, each given a different guardRank
 * constant. Both fragments are built once with the adapter.
 */
package com.dorvarex.velsanor.im.ui.guard.record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GuardRecordPageAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    
    private val guardRecords = arrayListOf(
        GuardRecordFragment().apply {
            guardRank = GuardRecordFragment.guardMeRank
        },
        GuardRecordFragment().apply {
            guardRank = GuardRecordFragment.meGuardRank
        }
    )
    
    /**
     * Returns the prebuilt instance for the position instead of creating a new one, so only
     * positions 0 and 1 are valid.
     */
    override fun createFragment(p0: Int): Fragment {
        return guardRecords[p0]
    }
    
    override fun getItemCount(): Int = guardRecords.size
}
