/*
 * Binds a list of users with their link (seat invite) status, one row per user, each showing
 * avatar, VIP icon, nickname, gender and age, an action button and optional online, pay-growth and
 * medal badges. The adapter holds two flags, freeInviteEnabled and showOnlineStatus, which the
 * view holder reads on every bind, plus a listener that receives row and button taps. ViewHolder
 * looks up its child views once in init, then initializeData rebinds the views for the given
 * position from the adapter's data. Pay growth is bound before medals because the medal step
 * checks the pay-growth views' visibility.
 */
package com.duowan.voice.room.roomlink.seat.apply

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.LinkInviteStatus
import com.duowan.voice.room.roomlink.UserInfoWithLinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.SexAgeView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils

class LinkUserListAdapter(context: Context?) :
    BaseRecycleAdapter<UserInfoWithLinkStatus>(context) {

    /**
     * Read at bind time. Together with gender == 1, it switches the INVITE label to the free
     * variant, shows the separate free-invite button and makes the main button pass isFree =
     * false. It only affects rows bound after it changes.
     */
    var freeInviteEnabled = false
    /**
     * When true, each bound row shows the online indicator. When false, initializeData does not
     * touch onlineView at all.
     */
    var showOnlineStatus = false
    var listener: OnLinkUserClickListner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_link_user_list, parent, false)
        )
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnLinkUserClickListner {
        /**
         * isFree is always true from the free-invite button. From the main option button it is
         * true unless free invite is enabled and gender is 1. For example, with freeInviteEnabled
         * false it is true for any gender, and with the flag on and gender 1 it is false.
         */
        fun onOptionClick(
            userInfoWithLinkStatus: UserInfoWithLinkStatus,
            position: Int,
            isFree: Boolean
        ){

        }
        fun onUserClick(userInfo: VelsanorUser.UserInfo){

        }
    }


    /**
     * Each looked-up view may be null if the inflated layout lacks that id, so every access below
     * uses safe calls.
     */
    open inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        private var avatarView: AvatarView? = null
        private var nicknameView: TextView? = null
        private var optionView: TextView? = null
        private var inviteFreeView: TextView? = null
        private var sexAgeView: SexAgeView? = null

        private var vipIconView: ImageView? = null
        private var onlineView: View? = null
        private var payGrowthLogoView: ImageView? = null
        private var payGrowthLevelView: TextView? = null
        private var medalContainer : MedalContainerLayout ?= null
        init {
            avatarView = itemView?.findViewById(R.id.avatarView)
            nicknameView = itemView?.findViewById(R.id.tv_nickname)
            optionView = itemView?.findViewById(R.id.tv_option)
            inviteFreeView = itemView?.findViewById(R.id.tv_invite_free)
            sexAgeView = itemView?.findViewById(R.id.sexAgeView)
            vipIconView = itemView?.findViewById(R.id.iv_vip)
            onlineView = itemView?.findViewById(R.id.view_online)
            payGrowthLogoView = itemView?.findViewById(R.id.personal_pay_growth_logo)
            payGrowthLevelView = itemView?.findViewById(R.id.personal_tv_pay_growth_level)
            medalContainer = itemView?.findViewById(R.id.medal_container)
        }

        override fun initializeData(position: Int) {
            val userInfoWithLinkStatus = data[position]
            // The frame URL is the first avatar frame's frameUrl, or an empty string when the user
            // has no frames.
            avatarView?.updateAvatarAndFrameUrl(
                userInfoWithLinkStatus?.userInfo?.avatarUrl,
                if (userInfoWithLinkStatus?.userInfo?.avatarFrames.isNullOrEmpty()) "" else userInfoWithLinkStatus?.userInfo?.avatarFrames?.get(
                    0
                )?.frameUrl
            )
            val myUid = AuthModelHolder.getUid()
            // The header check state is set only on the current user's own row, from the profile
            // service's avatarStatus. When the service or current user info is missing, it falls
            // back to ConstantHolder.value, which makes the check true.
            if (myUid == userInfoWithLinkStatus?.userInfo?.uid) {
                val curAvatarState =
                    Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarStatus
                        ?: ConstantHolder.value
                avatarView?.updateHeaderCheckState(curAvatarState == ConstantHolder.value)
            }
            // TextUtils.isEmpty treats both a null and an empty medal URL as no VIP, hiding the
            // icon.
            if (TextUtils.isEmpty(userInfoWithLinkStatus?.userInfo?.vipLevelInfo?.vipMedal)) {
                vipIconView?.visibility = View.GONE
            } else {
                vipIconView?.visibility = View.VISIBLE
                GlideUtils.loadImage(
                    vipIconView, userInfoWithLinkStatus?.userInfo?.vipLevelInfo?.vipMedal ?: ""
                )
            }
            nicknameView?.text = userInfoWithLinkStatus?.userInfo?.nickName
            // Missing gender passes 0, and a missing birthday passes 0L to the years-since
            // calculation.
            sexAgeView?.updateData(
                userInfoWithLinkStatus?.userInfo?.gender ?: 0,
                FormatUtil.getYearsSince(userInfoWithLinkStatus?.userInfo?.birthday ?: 0L).toString()
            )
            // Both button handlers first check that the hosting activity is still valid; if not,
            // they show the invalid_page toast and skip the listener. The handlers are reassigned
            // on every bind, so they capture this row's item and position.
            inviteFreeView?.noDoubleClickNetJudge {
                if (!ActivityUtils.isActivityValid(context)) {
                    ToastUtil.showToastRes(R.string.invalid_page)
                    return@noDoubleClickNetJudge
                }
                listener?.onOptionClick(userInfoWithLinkStatus, position, true)
            }
            optionView?.noDoubleClickNetJudge {
                if (!ActivityUtils.isActivityValid(context)) {
                    ToastUtil.showToastRes(R.string.invalid_page)
                    return@noDoubleClickNetJudge
                }
                listener?.onOptionClick(userInfoWithLinkStatus, position,!freeInviteEnabled || userInfoWithLinkStatus.userInfo.gender != 1)
            }
            // The !! throws if the bound item has no userInfo.
            itemView.setOnClickListener {
                listener?.onUserClick(userInfoWithLinkStatus?.userInfo!!)
            }
            // The default yellow style is restored before the status switch because INVITED and
            // ACCEPTED overwrite it with gray. Without this, a reused holder would keep the gray
            // style for other statuses.
            optionView?.visibility = View.VISIBLE
            optionView?.setBackgroundResource(R.drawable.bg_solid_ffbb33_radius_100)
            optionView?.setTextColor(ContextCompat.getColor(context,R.color.color_63160B))
            // The free-invite button appears only when free invite is enabled, gender is 1 and the
            // status is INVITE, matching the case where the main button reports isFree = false.
            inviteFreeView?.visibility = if (freeInviteEnabled && userInfoWithLinkStatus.userInfo.gender == 1 && userInfoWithLinkStatus.status== LinkInviteStatus.INVITE) View.VISIBLE else View.GONE
            // ACCEPT and ACCEPTED share the same label, but ACCEPTED also gets the gray style.
            // EMPTY hides the button and returns empty text.
            optionView?.text = when (userInfoWithLinkStatus.status) {
                LinkInviteStatus.INVITE -> context.getString(if(freeInviteEnabled && userInfoWithLinkStatus.userInfo.gender == 1)R.string.voice_invite_speaker_free else R.string.voice_invite_speaker)
                LinkInviteStatus.INVITED -> {
                    optionView?.setBackgroundResource(R.drawable.bg_gray)
                    optionView?.setTextColor(ContextCompat.getColor(context,R.color.color_99B4B4B4))
                    context.getString(R.string.voice_waiting)
                }

                LinkInviteStatus.ACCEPT -> context.getString(R.string.voice_apply_for_speaker_agree)
                LinkInviteStatus.ACCEPTED ->{
                    optionView?.setBackgroundResource(R.drawable.bg_gray)
                    optionView?.setTextColor(ContextCompat.getColor(context,R.color.color_99B4B4B4))
                    context.getString(R.string.voice_apply_for_speaker_agree)
                }
                LinkInviteStatus.LINKING ->  context.getString(R.string.voice_on_speaker)
                LinkInviteStatus.BANNED -> {
                    context.getString(R.string.voice_prohibited_from_speaking)
                }
                LinkInviteStatus.EMPTY -> {
                    optionView?.visibility = View.GONE
                    ""
                }
            }
            if (showOnlineStatus) {
                onlineView?.visibility = View.VISIBLE
                // A userStatus of 1 or 3 selects the online icon; any other value selects the
                // leave icon.
                onlineView?.setBackgroundResource(
                    if (userInfoWithLinkStatus.userInfo.userStatus != 1 && userInfoWithLinkStatus.userInfo.userStatus != 3) R.drawable.room_leave_icon else R.drawable.room_online_icon
                )
            }
            // This order matters: updateMedals reads the visibility that updatePayGrowth has just
            // set for this row.
            updatePayGrowth(userInfoWithLinkStatus?.userInfo)
            updateMedals(userInfoWithLinkStatus?.userInfo)
        }
        /**
         * Shows at most one medal, the first, and only when the user has medals and neither
         * pay-growth view is visible. Otherwise it clears the container with an empty list and
         * hides it, so a reused row drops its old medal.
         */
        private fun updateMedals(info: VelsanorUser.UserInfo?) {
            if (!info?.medals.isNullOrEmpty() &&
                isPayGrowthVisible().not()
            ) {
                val dataList = mutableListOf<MedalContainerLayout.DataItem>()
                medalContainer?.visibility = View.VISIBLE
                info?.medals?.getOrNull(0)?.let {
                    dataList.add(MedalContainerLayout.DataItem(url = it.iconUrl))
                }
                medalContainer?.addMedal(dataList)
            } else {
                medalContainer?.addMedal(mutableListOf())
                medalContainer?.visibility = View.GONE
            }
        }

        /**
         * Reads the views' current visibility, so the result is only meaningful after
         * updatePayGrowth has run for the same row.
         */
        private fun isPayGrowthVisible(): Boolean {
            return payGrowthLevelView?.visibility == View.VISIBLE || payGrowthLogoView?.visibility == View.VISIBLE
        }

        /**
         * With payGrowth but no logos, shows a text level, e.g. payLevel 5 gives "Lv5". With
         * logos, it hides the text and loads the first logo's URL. Without payGrowth, both views
         * are hidden, which lets updateMedals show a medal.
         */
        private fun updatePayGrowth(info: VelsanorUser.UserInfo?) {
            val payGrowth = info?.payGrowth
            if (payGrowth != null) {
                if (payGrowth.payGrowthLogos.isNullOrEmpty()) {
                    payGrowthLogoView?.visibility = View.GONE
                    payGrowthLevelView?.visibility = View.VISIBLE
                    payGrowthLevelView?.text = "Lv${payGrowth.payLevel}"
                } else {
                    payGrowthLevelView?.visibility = View.GONE
                    payGrowthLogoView?.visibility = View.VISIBLE
                    GlideUtils.loadImage(
                        payGrowthLogoView, payGrowth.payGrowthLogos[0].logoUrl
                    )
                }
            } else {
                payGrowthLogoView?.visibility = View.GONE
                payGrowthLevelView?.visibility = View.GONE
            }
        }
    }

}
