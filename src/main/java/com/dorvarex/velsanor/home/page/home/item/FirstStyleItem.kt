/*
 * Wraps each recommended user as a list item of the adapter's first style; RecommendUserViewModel
 * uses it when it requested gender 1. fromList keeps input order and returns an empty list for
 * null input.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.page.home.HomeUserAdapter

class FirstStyleItem(data: VelsanorUser.RecommendUserInfo) : RecommendUserItem(data) {
    override fun getItemType() = HomeUserAdapter.firstStyleType

    companion object {
        fun fromList(list: List<VelsanorUser.RecommendUserInfo>?): List<FirstStyleItem> {
            val newList = mutableListOf<FirstStyleItem>()
            list?.let {
                for (item in it) {
                    newList.add(FirstStyleItem(item))
                }
            }
            return newList
        }
    }
}
