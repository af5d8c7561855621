/*
 * Base for recommended-user list items that share equality. Two items are equal when their users
 * have the same uid, whatever their style, so hash-based sets and contains checks treat them as
 * one user.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser

abstract class RecommendUserItem(public val data: VelsanorUser.RecommendUserInfo) : MultiItemEntity {
    override fun equals(other: Any?): Boolean {
        if (other is RecommendUserItem) {
            return other.data.userInfo.uid == data.userInfo.uid
        }
        return false
    }

    override fun hashCode(): Int {
        return data.userInfo.uid.hashCode()
    }
}
