/*
 * Binds one row of a followed-users list from the RelationShipBean at the given position in the
 * adapter's data, filling avatar, name, verification flag and VIP medal. The follow icon and its
 * tap action both branch on followRelationshipStatus, so the picture and the action stay in step.
 * Taps go back through the adapter's operateListener, and when the row shows the signed-in user,
 * the avatar's check state comes from the current user info fetched through Axis.
 */
package com.dorvarex.velsanor.personal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.personal.adapter.RelationShipAdapter
import com.dorvarex.velsanor.personal.bean.RelationShipBean
import com.dorvarex.velsanor.profile.api.IUserService

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class FollowingViewHolder(itemView: View?, private val mAdapter: RelationShipAdapter) : BaseViewHolder(itemView) {

    override fun initializeData(position: Int) {
        // The cast expects the entry at this position to be a RelationShipBean; any other type
        // throws ClassCastException.
        val bean  =mAdapter.data[position] as RelationShipBean
        // statuses 1 and 3 mean the user is already followed
        when(bean.followRelationshipStatus){
            1, 3 -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(2131166641)
            else -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(2131165911)
        }
        val userInfo = bean.user
        // Only the first avatar frame's URL is used, and a null or empty frame list passes an
        // empty string instead.
        itemView.findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(userInfo.avatarUrl,if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo.avatarFrames?.get(0)?.frameUrl,AvatarSize.SMALL)


        // This is null when either userInfo or the current uid is null, and the check below is
        // then skipped.
        val mutalUid = userInfo?.let {
            AuthModelHolder.getCurrentUid()
        }

        mutalUid?.also {
            if (userInfo.uid == mutalUid) {
                val currentUserInfo = Axis.service<IUserService>()?.getCurrentUserInfo()
                // If there is no user info or no avatarStatus, the fallback equals the constant it
                // is compared with, so the check state is true.
                val headerCheckState = currentUserInfo?.avatarStatus ?: ConstantHolder.instance.value
                itemView.findViewById<AvatarView>(R.id.av_avatar)?.updateHeaderCheckState(headerCheckState == ConstantHolder.instance.value)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.nickName
        itemView.setOnClickListener {
            mAdapter.operateListener?.toProfile(userInfo)
        }
        // The listener receives the position captured at bind time.
        itemView.findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            when(bean.followRelationshipStatus){
                1, 3 ->{
                    mAdapter.operateListener?.unFollow(position,userInfo)
                }
                else ->{
                    mAdapter.operateListener?.follow(position,userInfo)
                }
            }
        }
        // Both flags come from one test, so identificationStatus 1 sets both and, for example, 2
        // clears both.
        itemView.findViewById<IdentifyFlagView>(R.id.iv_identify_flag)?.updateData(userInfo.identificationStatus == 1,userInfo.identificationStatus == 1)
        if(userInfo.vipLevelInfo != null) {
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.VISIBLE
            GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.user_vip), userInfo.vipLevelInfo?.vipMedal ?: "")
        } else {
            // The medal view is hidden explicitly, so a reused row does not keep an earlier medal.
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.GONE
        }
    }

}
