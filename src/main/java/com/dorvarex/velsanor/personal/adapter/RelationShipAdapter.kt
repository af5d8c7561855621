/*
 * Chooses one row layout and view holder for the whole list from the two constructor values, so
 * every row of one adapter instance looks the same whatever its viewType. Each holder is handed
 * the adapter itself. OnOperateListener declares the block, unblock, follow, unfollow and
 * open-profile callbacks, each carrying the affected user.
 */
package com.dorvarex.velsanor.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.personal.bean.RelationShipBean
import com.dorvarex.velsanor.personal.viewholder.BlockListViewHolder
import com.dorvarex.velsanor.personal.viewholder.FollowersViewHolder
import com.dorvarex.velsanor.personal.viewholder.FollowingViewHolder
import com.dorvarex.velsanor.personal.viewholder.FriendsViewHolder

class RelationShipAdapter(relationshipType: Int, relationshipStatus: Int) : BaseRecycleAdapter<RelationShipBean>() {
    /*
        关系类型
        1 关注
        2 黑名单
     */
    private val relationshipType = relationshipType
    /*
        关注的子类型
        1，我关注的
        2.关注我的
        3.我们互相关注
     */
    private val relationshipStatus = relationshipStatus

    /**
     * Starts as null and stays so until it is assigned from outside.
     */
    var operateListener: OnOperateListener? = null

    interface OnOperateListener {
        fun block(pos: Int, bean: VelsanorUser.UserInfo)

        fun unBlock(pos: Int, bean: VelsanorUser.UserInfo)

        fun follow(pos: Int, bean: VelsanorUser.UserInfo)

        fun unFollow(pos: Int, bean: VelsanorUser.UserInfo)

        fun toProfile(bean: VelsanorUser.UserInfo)
    }


    /**
     * viewType is only forwarded to the base class; the choice rests on relationshipType, then
     * relationshipStatus. For example, type 1 with status 2 inflates item_followers into a
     * FollowersViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (relationshipType) {
        // Status values outside 1 to 3 fall back to the base class holder.
        1 -> when (relationshipStatus) {
            1 ->
                FollowingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_following, parent, false), this);
            2 ->
                FollowersViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_followers, parent, false), this);
            3 ->
                FriendsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friends, parent, false), this);
            else -> super.onCreateViewHolder(parent, viewType);
        }

        // Type 2 ignores relationshipStatus entirely, and any type other than 1 or 2 uses the base
        // class holder.
        2 ->
            BlockListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_block, parent, false), this);
        else -> super.onCreateViewHolder(parent, viewType);
    }

}
