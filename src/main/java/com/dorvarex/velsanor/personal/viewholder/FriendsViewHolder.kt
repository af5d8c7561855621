/*
 * Binds one row of a friends list in the same way as the followed-users rows, but the follow icon
 * covers only two statuses: 2 shows one image and follows on tap, and 3 shows another and
 * unfollows. Data comes from the adapter's RelationShipBean at the position, and taps go to the
 * adapter's operateListener.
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

class FriendsViewHolder(itemView: View?, private val mAdapter: RelationShipAdapter) : BaseViewHolder(itemView) {

    override fun initializeData(position: Int) {
        val bean  =mAdapter.data[position] as RelationShipBean
        // status 2 can be followed, status 3 can be unfollowed
        when(bean.followRelationshipStatus){
            2 -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(2131165911)
            3 -> itemView.findViewById<ImageView>(R.id.iv_follow).setImageResource(2131166607)
        }
        val userInfo = bean.user
        itemView.findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(userInfo.avatarUrl,if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo.avatarFrames?.get(0)?.frameUrl,AvatarSize.SMALL)

        // The uid is read directly here, and a null uid skips the self-check below.
        val mutalUid = AuthModelHolder.getCurrentUid()

        mutalUid?.also {
            if (userInfo.uid == mutalUid) {
                val currentUserInfo = Axis.service<IUserService>()?.getCurrentUserInfo()
                // If there is no current user info or no avatarStatus, the fallback equals the
                // compared constant, so the avatar is marked as checked.
                val headerCheckState = currentUserInfo?.avatarStatus ?: ConstantHolder.instance.value
                itemView.findViewById<AvatarView>(R.id.av_avatar)?.updateHeaderCheckState(headerCheckState == ConstantHolder.instance.value)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.nickName
        itemView.setOnClickListener {
            mAdapter.operateListener?.toProfile(userInfo)
        }
        itemView.findViewById<ImageView>(R.id.iv_follow).setOnClickListener {
            // For statuses other than 2 or 3, a tap on the icon does nothing.
            when(bean.followRelationshipStatus){
                2 ->{
                    mAdapter.operateListener?.follow(position,userInfo)
                }
                3 ->{
                    mAdapter.operateListener?.unFollow(position,userInfo)
                }
            }
        }
        // Both flags come from the same test, so identificationStatus 0 or 2 clears both and only
        // 1 sets them.
        itemView.findViewById<IdentifyFlagView>(R.id.iv_identify_flag)?.updateData(userInfo.identificationStatus == 1,userInfo.identificationStatus == 1)

        if(userInfo.vipLevelInfo != null) {
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.VISIBLE
            // An empty string is passed to the loader when the VIP info has no medal.
            GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.user_vip), userInfo.vipLevelInfo?.vipMedal ?: "")
        } else {
            itemView.findViewById<ImageView>(R.id.user_vip)?.visibility = View.GONE
        }

    }

}
