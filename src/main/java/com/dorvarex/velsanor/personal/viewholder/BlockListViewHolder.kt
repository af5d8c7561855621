/*
 * Binds one row of the block list held by RelationShipAdapter, showing the avatar with its frame,
 * the nickname and an icon whose image and click action depend on followRelationshipStatus. Clicks
 * on the row and on the icon go to the adapter's operateListener with this position and user, and
 * nothing happens if no listener is set. When the row is the signed-in user, the avatar's check
 * state comes from the current user's avatarStatus.
 */
package com.dorvarex.velsanor.personal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.personal.adapter.RelationShipAdapter
import com.dorvarex.velsanor.personal.bean.RelationShipBean
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * 黑名单列表ViewHolder
 */
class BlockListViewHolder(itemView: View?, mAdapter: RelationShipAdapter) : BaseViewHolder(itemView){

    private val adapter : RelationShipAdapter = mAdapter

    override fun initializeData(position: Int) {
        // The cast throws if the adapter's data at this position is not a RelationShipBean.
        val item: RelationShipBean = adapter.data[position] as RelationShipBean
        // Status 1 or 3 shows personal_followed and a click calls unBlock. Any other status shows
        // personal_follow and a click calls block.
        when(item.followRelationshipStatus){
            1,3 -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.personal_followed)
            else -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.personal_follow)
        }
        val userInfo = item.user
        // Only the first avatar frame is used, and a null or empty list gives an empty frame URL.
        val frameUrl = if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo.avatarFrames?.get(0)?.frameUrl
        itemView.findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(userInfo.avatarUrl, frameUrl, AvatarSize.SMALL)
        if (userInfo != null && AuthModelHolder.getUid() == userInfo.uid) {
            val iAvatarEventCallback : IUserService? = Axis.getService(IUserService::class.java)
            val myUserInfo = iAvatarEventCallback?.getCurrentUserInfo()
            // With no service, no user info or no status, avatarStatus falls back to
            // ConstantHolder's value, so isChecked comes out true.
            val avatarStatus = myUserInfo?.avatarStatus ?: ConstantHolder.instance.value
            val isChecked: Boolean = avatarStatus == ConstantHolder.instance.value
            itemView.findViewById<AvatarView>(R.id.av_avatar)?.updateHeaderCheckState(isChecked)
        }
        itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.nickName

        itemView.setOnClickListener {
            adapter.operateListener?.toProfile(userInfo)
        }
        itemView.findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            when(item.followRelationshipStatus){
                1,3 -> adapter.operateListener?.unBlock(position, userInfo)
                else -> adapter.operateListener?.block(position, userInfo)
            }
        }
    }

}
