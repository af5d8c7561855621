/*
 * Wraps a plain UserInfo, not a recommended user, as a list item of the adapter's user-info type.
 * It does not extend RecommendUserItem, so it gets no uid-based equality. fromList requires a
 * non-null list and keeps its order.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.page.home.HomeUserAdapter

class UserInfoItem(val userInfo: VelsanorUser.UserInfo) : MultiItemEntity {
    private val viewType = HomeUserAdapter.userInfoType

    override fun getItemType() = viewType

    companion object {
        fun fromList(userInfos: List<VelsanorUser.UserInfo>): List<UserInfoItem> {
            val list = mutableListOf<UserInfoItem>()
            for (userInfo in userInfos) {
                list.add(UserInfoItem(userInfo))
            }
            return list
        }
    }
}
