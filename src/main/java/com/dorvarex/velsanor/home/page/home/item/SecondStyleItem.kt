/*
 * A recommended-user item that reuses ThirdStyleItem but reports the adapter's second style type.
 * Its private viewType is separate from the parent's, and the overridden getItemType returns this
 * one. fromList maps each input in order and returns an empty list for null.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.page.home.HomeUserAdapter

class SecondStyleItem(data: VelsanorUser.RecommendUserInfo) : ThirdStyleItem(data) {
    private val viewType = HomeUserAdapter.secondStyleType

    override fun getItemType() = viewType

    companion object {
        fun fromList(list: List<VelsanorUser.RecommendUserInfo>?): List<SecondStyleItem> {
            val newList = mutableListOf<SecondStyleItem>()
            list?.let {
                for (item in it) {
                    newList.add(SecondStyleItem(item))
                }
            }
            return newList
        }
    }
}
