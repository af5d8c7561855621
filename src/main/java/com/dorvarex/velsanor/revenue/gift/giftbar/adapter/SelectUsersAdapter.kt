/*
 * Binds a list of UserInfo records to rows showing avatar, nickname and a gender badge, and
 * reports row taps to the owner. Each holder reads its row from the base adapter's data list by
 * position in initializeData and sets a fixed row height there. A tap calls onClickListener with
 * the position and user first, then stores the position in selectPosition. The listener is
 * supplied from outside, as UserSelectWindow does.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.yy.liveplatform.proto.nano.LpfUser.UserInfo
import tv.athena.util.common.SizeUtils

class SelectUsersAdapter(context: Context?) : BaseRecycleAdapter<UserInfo>(context) {

    var selectPosition = 0
    /**
     * Receives the tapped row's position and its user; when null, a tap only updates
     * selectPosition.
     */
    var onClickListener: ((Int, UserInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SelectUsersViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_user, null))
    }

    override fun setData(users: MutableList<UserInfo>?) {
        super.setData(users)
    }

    inner class SelectUsersViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val avatarView: CircleImageView? = itemView.findViewById(R.id.av_avatar)
        private val nameView: TextView? = itemView.findViewById(R.id.tv_name)
        private val genderView: ImageView? = itemView.findViewById(R.id.iv_gender)

        override fun initializeData(position: Int) {
            // Runs on every bind, so each row is 36dp tall (converted to pixels) and as wide as
            // its parent, whatever the inflated layout declared.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(36f))
            val userInfo = data[position]
            GlideUtils.loadImage(avatarView, userInfo.avatarUrl)
            nameView?.text = userInfo.nickName
            setGender(userInfo.gender)

            // The handler goes through noDoubleClickNetJudge, and the listener runs before
            // selectPosition changes, so code inside the listener that reads selectPosition still
            // sees the previously tapped row.
            itemView.noDoubleClickNetJudge {
                onClickListener?.invoke(position, userInfo)
                selectPosition = position
            }
        }

        private fun setGender(gender: Int) {
            // resources shown when the gender is unknown
            var genderBg = 2131166773
            var genderIcon = 2131166135
            // Gender 0 picks the female background and icon and 1 picks the male ones; any other
            // value keeps the defaults assigned above.
            when (gender) {
                0 -> {
                    genderBg = R.drawable.bg_female
                    genderIcon = R.drawable.ic_female
                }
                1 -> {
                    genderBg = R.drawable.bg_male
                    genderIcon = R.drawable.ic_male
                }
            }
            genderView?.setBackgroundResource(genderBg)
            genderView?.setImageResource(genderIcon)
        }
    }

    companion object {
        const val TAG = "SelectUsersAdapter"
    }
}
