/*
 * Binds VelsanorUser entries to list rows: avatar with its first frame, nickname, gender with age
 * from birthday, VIP medal, pay-growth badge and medal icons. Rows live in the list kept by
 * BaseRecycleAdapter; the dialog fills it through setData and empties it through clearData. Each
 * ViewHolder finds its views once and rebinds them per position, forwarding row taps to the
 * optional listener.
 */
package com.dorvarex.velsanor.micseat.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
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

class MoreUserListAdapter(context: Context?) : BaseRecycleAdapter<VelsanorUser.UserInfo>(context) {

    interface OnMoreUserClickListener {
        fun onClick(userInfo: VelsanorUser.UserInfo)
    }

    /**
     * Set by the dialog and nulled in its onDestroy; while null, row taps do nothing.
     */
    var listener: OnMoreUserClickListener? = null

    /** Empties the list and redraws it. */
    fun clearData() {
        // Clears the backing list in place, then redraws every row since positions are no longer
        // meaningful.
        getData().clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated against the parent without attaching, so row layout params resolve for the
        // RecyclerView, which attaches the view itself.
        val holderView: View = LayoutInflater.from(context).inflate(R.layout.item_micseat_more_user, parent, false)
        return ViewHolder(holderView)
    }


    /**
     * Inner so binding can read the adapter's data and listener directly.
     */
    open inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        private var avatarView: AvatarView? = null
        private var nicknameView: TextView? = null
        private var sexAgeView: SexAgeView? = null
        private var vipImageView: ImageView? = null
        private var payGrowthLogoView: ImageView? = null
        private var payGrowthLevelView: TextView? = null
        private var medalContainer: MedalContainerLayout? = null

        init {
            avatarView = itemView?.findViewById(R.id.avatarView)
            nicknameView = itemView?.findViewById(R.id.tv_nickname)
            sexAgeView = itemView?.findViewById(R.id.sexAgeView)
            vipImageView = itemView?.findViewById(R.id.iv_vip)
            payGrowthLogoView = itemView?.findViewById(R.id.personal_pay_growth_logo)
            payGrowthLevelView = itemView?.findViewById(R.id.personal_tv_pay_growth_level)
            medalContainer = itemView?.findViewById(R.id.medal_container)
        }

        override fun initializeData(position: Int) {
            val user = data[position]

            // Both branches set visibility because holders are recycled; an empty or missing medal
            // URL hides the icon left by a previous user.
            if (TextUtils.isEmpty(user?.vipLevelInfo?.vipMedal)) {
                vipImageView?.visibility = View.GONE
            } else {
                vipImageView?.visibility = View.VISIBLE
                GlideUtils.loadImage(vipImageView, user?.vipLevelInfo?.vipMedal ?: "")
            }

            // Only the first frame is used; no frames gives an empty frame URL.
            avatarView?.updateAvatarAndFrameUrl(user.avatarUrl, if (user?.avatarFrames.isNullOrEmpty()) "" else user?.avatarFrames?.get(0)?.frameUrl)

            // Only the logged-in user's own row gets the check state. Without a current profile
            // the status is set to the ConstantHolder value itself, so the comparison below passes
            // true.
            if (AuthModelHolder.getUid() == user.uid) {
                val service = Axis.instance.getService(IUserService::class.java)
                val currentUser = service?.getCurrentUserInfo()
                var status = 0
                if (currentUser != null) {
                    status = currentUser.avatarStatus
                } else {
                    status = ConstantHolder.instance.getValue()
                }
                avatarView?.updateHeaderCheckState(status == ConstantHolder.instance.getValue())
            }

            nicknameView?.text = user.nickName
            // Age is the whole years since the birthday, shown as text.
            sexAgeView?.updateData(user.gender, FormatUtil.getYearsSince(user.birthday).toString())

            // Replaced on every bind so the tap reports the user now in this row, not one from
            // before recycling.
            itemView.setOnClickListener {
                listener?.onClick(user)
            }
            bindPayGrowth(user)
            bindMedals(user)
        }

        private fun bindMedals(info: VelsanorUser.UserInfo?) {
            // Passing an empty list clears medals left from a recycled row before hiding the
            // container.
            if (info?.medals.isNullOrEmpty()) {
                medalContainer?.addMedal(arrayListOf())
                medalContainer?.visibility = View.GONE
                return
            }

            val medals = arrayListOf<MedalContainerLayout.DataItem>()
            medalContainer?.visibility = View.VISIBLE
            info?.medals?.forEach {
                // Medals with an empty icon URL are skipped; the container stays visible even if
                // every medal is skipped.
                if (it.iconUrl.length > 0) {
                    medals += MedalContainerLayout.DataItem(url = it.iconUrl)
                }
            }
            medalContainer?.addMedal(medals)
        }

        private fun bindPayGrowth(info: VelsanorUser.UserInfo?) {
            // No pay-growth data hides both the logo and the level text.
            if (info?.payGrowth == null) {
                payGrowthLogoView?.visibility = View.GONE
                payGrowthLevelView?.visibility = View.GONE
                return
            }
            info?.payGrowth?.let { payGrowth ->
                if (payGrowth.payGrowthLogos.isNullOrEmpty()) {
                    payGrowthLogoView?.visibility = View.GONE
                    payGrowthLevelView?.visibility = View.VISIBLE
                    payGrowthLevelView?.text = "Lv${payGrowth.payLevel}"
                    return
                }
                payGrowthLevelView?.visibility = View.GONE
                payGrowthLogoView?.visibility = View.VISIBLE
                GlideUtils.loadImage(payGrowthLogoView, payGrowth.payGrowthLogos[0].logoUrl)
            }
        }
    }
}
