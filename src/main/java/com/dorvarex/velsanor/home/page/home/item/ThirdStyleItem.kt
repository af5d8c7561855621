/*
 * A recommended-user item of the adapter's third style, used by RecommendUserViewModel whenever
 * the requested gender is not 1. It is open so SecondStyleItem can subclass it. fromList wraps
 * each entry in order and returns an empty list for null input.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.page.home.HomeUserAdapter

open class ThirdStyleItem(data: VelsanorUser.RecommendUserInfo) : RecommendUserItem(data) {
    private val viewType = HomeUserAdapter.thirdStyleType

    override fun getItemType() = viewType

    companion object {
        fun fromList(list: List<VelsanorUser.RecommendUserInfo>?): List<ThirdStyleItem> {
            val newList = mutableListOf<ThirdStyleItem>()
            list?.let {
                for (item in it) {
                    newList.add(ThirdStyleItem(item))
                }
            }
            return newList
        }
    }
}
