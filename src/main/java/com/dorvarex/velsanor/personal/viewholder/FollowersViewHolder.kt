/*
 * Binds one row of the follow list from RelationShipAdapter, showing the avatar with its first
 * frame, the nickname, a real-name flag, a VIP medal and a follow control.
 * followRelationshipStatus 2 shows a text control and 3 shows an image button. Both controls send
 * clicks to the adapter's operateListener using the same status mapping, and a click on the row
 * opens the profile.
 */
package com.dorvarex.velsanor.personal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.personal.adapter.RelationShipAdapter
import com.dorvarex.velsanor.personal.bean.RelationShipBean

/**
 * 关注列表ViewHolder
 */
class FollowersViewHolder(itemView: View?, mAdapter: RelationShipAdapter) : BaseViewHolder(itemView) {

    private val adapter : RelationShipAdapter = mAdapter

    override fun initializeData(position: Int) {
        val item: RelationShipBean = adapter.data[position] as RelationShipBean
        // Only statuses 2 and 3 change the two controls. For any other value, their visibility and
        // image stay as the recycled view left them.
        when (item.followRelationshipStatus) {
            2 -> {
                itemView.findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.iv_follow_text).visibility = View.VISIBLE
            }
            3 -> {
                itemView.findViewById<ImageView>(R.id.iv_follow).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.iv_follow_text).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.personal_unfollow_button)
            }
        }
        val userInfo = item.user
        // A null or empty avatarFrames list gives an empty frame URL; otherwise the first frame's
        // URL is used, which may be null.
        val frameUrl = if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo.avatarFrames?.get(0)?.frameUrl
        itemView.findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(userInfo.avatarUrl, frameUrl, AvatarSize.SMALL)
        itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.nickName

        itemView.setOnClickListener {
            adapter.operateListener?.toProfile(userInfo)
        }
        itemView.findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            // The status is read from item at click time, and a status other than 2 or 3 does
            // nothing.
            when(item.followRelationshipStatus){
                2 -> adapter.operateListener?.follow(position, userInfo)
                3 -> adapter.operateListener?.unFollow(position, userInfo)
            }
        }
        // The text control mirrors the image button: status 2 calls follow and status 3 calls
        // unFollow.
        itemView.findViewById<TextView>(R.id.iv_follow_text).setOnClickListener {
            when(item.followRelationshipStatus){
                2 -> adapter.operateListener?.follow(position, userInfo)
                3 -> adapter.operateListener?.unFollow(position, userInfo)
            }
        }

        //设置实名认证显示状态
        itemView.findViewById<IdentifyFlagView>(R.id.iv_identify_flag)?.updateData(userInfo.identificationStatus == 1,
            userInfo.identificationStatus == 1)

        //设置VIP信息
        if (userInfo.vipLevelInfo != null) {
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.VISIBLE
            // A null vipMedal is passed to GlideUtils as an empty string.
            GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.user_vip), userInfo.vipLevelInfo?.vipMedal ?: "")
        } else {
            // Hidden explicitly so that a recycled row does not keep a previous user's medal.
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.GONE
        }
    }

}
