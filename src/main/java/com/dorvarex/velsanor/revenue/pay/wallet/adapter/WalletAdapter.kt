/*
 * Feeds a view pager from a fixed fragment list and tab titles. A null list gives zero pages, and
 * a null titles array or a null entry gives an empty title.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WalletAdapter(fm: FragmentManager, private val titles: Array<String?>?, data: List<Fragment>?) : FragmentPagerAdapter(fm) {
    private val fragments = data ?: mutableListOf()
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position) ?: ""
    }
}
