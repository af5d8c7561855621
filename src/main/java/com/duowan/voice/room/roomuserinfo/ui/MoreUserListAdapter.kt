/*
 * Draws one row per user: avatar with its first frame, nickname, sex and age, VIP medal, pay level
 * or logo, and medals. The adapter inflates each row and hands it to ViewHolder.
 * ViewHolder.initializeData reads the user at its position from the BaseRecycleAdapter data and
 * sets every optional view shown or hidden. On the signed-in user's own row it also sets the
 * avatar check state from IUserService. Row taps go to the public listener, which MoreUserDialog
 * sets and clears.
 */
package com.duowan.voice.room.roomuserinfo.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.SexAgeView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.profile.api.IUserService

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * @Description: 更多用户列表Adapter
 */
class MoreUserListAdapter(context: Context?) :
        BaseRecycleAdapter<UserInfo>(context) {

    /**
     * Read when a row is tapped, not when it is bound, so setting or clearing it also affects rows
     * already on screen.
     */
    public var listener: OnMoreUserClickListener? = null

    /** Empties the list and redraws it. */
    fun clearData() {
        // Empties the list returned by getData in place rather than replacing it.
        getData().clear()
        notifyDataSetChanged()
    }

    /**
     * Inflated against the parent with attachToRoot false, so the row gets RecyclerView layout
     * params and RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemLayoutView = LayoutInflater.from(context)
                .inflate(R.layout.item_more_user_list_dialog, parent, false)
        return ViewHolder(itemLayoutView)
    }

    open inner class ViewHolder : BaseViewHolder {

        private var avatarView: AvatarView? = null
        private var nicknameView: TextView? = null
        private var sexAgeView: SexAgeView? = null

        private var vipIconView: ImageView? = null

        private var payGrowthLogoView : ImageView? = null

        private var payLevelView : TextView? = null

        private var medalContainerView : MedalContainerLayout? = null

        /**
         * Views are looked up once per holder; a null itemView leaves every field null, and
         * binding then skips those views through the safe calls.
         */
        constructor(itemView: View?) : super(itemView) {
             avatarView = itemView?.findViewById(R.id.avatarView)
             nicknameView = itemView?.findViewById(R.id.tv_nickname)
             sexAgeView = itemView?.findViewById(R.id.sexAgeView)
             vipIconView = itemView?.findViewById(R.id.iv_vip)
            payGrowthLogoView = itemView?.findViewById(R.id.personal_pay_growth_logo)
            payLevelView = itemView?.findViewById(R.id.personal_tv_pay_growth_level)
            medalContainerView = itemView?.findViewById(R.id.medal_container)
        }

        override fun initializeData(position: Int) {
            val info: UserInfo? = data[position]

            // Each optional view is set shown or hidden on every bind, because a recycled holder
            // still shows the previous row's state.
            if (TextUtils.isEmpty(info?.vipLevelInfo?.vipMedal)) {
                vipIconView?.setVisibility(View.GONE)
            } else {
                vipIconView?.setVisibility(View.VISIBLE)
                GlideUtils.loadImage(vipIconView, info?.vipLevelInfo?.vipMedal ?: "")
            }
            // Uses the first frame's URL, or "" when the frames array is null or empty.
            avatarView?.updateAvatarAndFrameUrl(info?.avatarUrl, if (info?.avatarFrames == null || (info?.avatarFrames?.size
                            ?: 0) == 0) "" else info?.avatarFrames?.get(0)?.frameUrl
            )

            // Only for the signed-in user's own row. The check state is true when avatarStatus
            // equals ConstantHolder.value, and this also happens when the service or the current
            // profile is missing, because that value is the fallback.
            if (AuthModelHolder.uid == info!!.uid) {
                val userService = Axis.getService(IUserService::class.java)
                val mySelfInfo = userService?.getCurrentUserInfo()
                val avatarStatus = mySelfInfo?.avatarStatus ?: ConstantHolder.value
                avatarView?.updateHeaderCheckState(avatarStatus == ConstantHolder.value)

            }

            nicknameView?.text = info.nickName
            // The age shown is FormatUtil.getYearsSince(birthday), converted to a string.
            sexAgeView?.updateData(info.gender, FormatUtil.getYearsSince(info.birthday).toString())


            // The click listener is set again on each bind, so a recycled row reports its current
            // user.
            itemView.setOnClickListener {
                listener?.onClick(info)
            }

            updatePayGrowth(info)
            updateMedals(info)
        }

        private fun updateMedals(info: UserInfo?){
            // An empty list is passed before hiding, so medals from a previously bound user are
            // cleared.
            if(info == null || info.medals == null || info.medals.isEmpty()){
                medalContainerView?.addMedal(mutableListOf())
                medalContainerView?.setVisibility(View.GONE)
            }else{
                val resultList = mutableListOf<MedalContainerLayout.DataItem>()
                medalContainerView?.setVisibility(View.VISIBLE)
                info.medals.forEach {
                    // Medals with an empty iconUrl are skipped; if every medal is skipped, the
                    // container stays visible with an empty list.
                    if (it.iconUrl.isNotEmpty()) {
                        resultList.add(
                            MedalContainerLayout.DataItem(
                                url = it.iconUrl
                            )
                        )
                    }
                }
                medalContainerView?.addMedal(resultList)
            }
        }

        private fun updatePayGrowth(info: UserInfo?){
            // With no payGrowth, both views are hidden. Only the first logo is used. With no
            // logos the level shows as text, e.g. payLevel 5 gives "Lv5".
            if (info?.payGrowth == null) {
                payGrowthLogoView?.setVisibility(View.GONE)
                payLevelView?.setVisibility(View.GONE)
            }
            info?.payGrowth?.let {
                if(it.payGrowthLogos == null || it.payGrowthLogos.isEmpty()){
                    payGrowthLogoView?.setVisibility(View.GONE)
                    payLevelView?.setVisibility(View.VISIBLE)
                    payLevelView?.setText("Lv"+it.payLevel)
                }else{
                    payLevelView?.setVisibility(View.GONE)
                    payGrowthLogoView?.setVisibility(View.VISIBLE)
                    GlideUtils.loadImage(payGrowthLogoView, it.payGrowthLogos[0].logoUrl)
                }
            }

        }
    }

    /**
     * Callback for row taps, carrying the full UserInfo of the tapped row.
     */
    interface OnMoreUserClickListener {

        fun onClick(userInfo: UserInfo)

    }


}
