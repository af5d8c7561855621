/*
 * Binds LpfRank.RankItemWithUserInfo entries from the base adapter's data list into rank_list_item
 * rows. Each ViewHolder keeps its adapter and reads data[position] when initializeData runs. It
 * fills in the name, city, avatar and frame, VIP medal, identification flag, score, rank badge,
 * gender and age, and a click that opens the user's profile. The fields derived through
 * UserInfoConverter are bound inside CrashGuard, so a failure there is logged and the rest of the
 * row still binds. The class is open so it can be subclassed.
 */
package com.dorvarex.velsanor.revenue.rank

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.bean.AvatarStatus
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.crash.CrashGuard
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.AgeUtils
import com.dorvarex.velsanor.framework.util.FontUtils
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.liveplatform.proto.nano.LpfRank
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * 排行榜通用item展示adapter
 */
open class RankAdapter : BaseRecycleAdapter<LpfRank.RankItemWithUserInfo>() {

    /**
     * The holder gets this adapter so that binding always reads the adapter's current data list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rank_list_item, parent, false), this)
    }

    protected class ViewHolder(itemView: View?, private val mAdapter: RankAdapter) : BaseViewHolder(itemView) {
        override fun initializeData(position: Int) {
            val rankItem = mAdapter.data[position]
            val info = rankItem.userInfo
            // When userInfo is null, nothing in the row is bound and the row is hidden.
            itemView.visibility = if (info != null) View.VISIBLE else View.INVISIBLE
            if (info != null) {
                itemView.findViewById<TextView>(R.id.tv_name).text = info.nickName
                // If conversion or any step in this block throws, the rest of the block is skipped
                // and the error is logged under TAG. Binding then continues with the score and
                // rank below.
                CrashGuard.runSafelyOnError({
                    val userInfo = UserInfoConverter.toUserInfo(info)
                    // A null or empty city shows the R.string.hidden text instead.
                    itemView.findViewById<TextView>(R.id.tv_location).text = if (TextUtils.isEmpty(userInfo?.city)) ResourceUtils.getString(R.string.hidden) else userInfo?.city
                    itemView.findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(info.avatarUrl,
                            if (userInfo?.avatarFrames.isNullOrEmpty()) "" else userInfo?.avatarFrames?.get(0)?.frameUrl)
                    // This runs only on the logged-in user's own row, where the avatar check state
                    // comes from the current user's avatarStatus. If the service or user info is
                    // missing, it falls back to AvatarStatus.getChecked(), which passes true.
                    if (AuthModelHolder.getUid() == userInfo?.uid) {
                        ((Axis.getService(IUserService::class.java))?.getCurrentUserInfo()?.avatarStatus
                                ?: AvatarStatus.getChecked()).let {
                            itemView.findViewById<AvatarView>(R.id.av_avatar)?.updateHeaderCheckState(it == AvatarStatus.getChecked())
                        }
                    }
                    // An empty medal URL hides the VIP icon. Otherwise the icon is shown and
                    // loaded from that URL.
                    val vipMedal = userInfo?.vipLevelInfo?.vipMedal ?: ""
                    if (TextUtils.isEmpty(vipMedal)) {
                        itemView.findViewById<ImageView>(R.id.tv_is_vip).visibility = View.GONE
                    } else {
                        itemView.findViewById<ImageView>(R.id.tv_is_vip).visibility = View.VISIBLE
                        GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.tv_is_vip),
                                userInfo?.vipLevelInfo?.vipMedal ?: "")
                    }
                    // Both flags come from the same test. A status of 1 passes true twice, and any
                    // other value, including null, passes false twice.
                    itemView.findViewById<IdentifyFlagView>(R.id.iv_identify_flag).updateData(
                            userInfo?.identificationStatus == 1,
                            userInfo?.identificationStatus == 1
                    )
                }, {
                    KLog.e(TAG, "parse extend fail", it)
                })
                itemView.findViewById<TextView>(R.id.tv_rank_value).apply {
                    text = "${NumberFormatter.format(rankItem.numeric)}"
                    typeface = FontUtils.getTypeface("DINCond-Black.otf")
                }
                val rank = rankItem.rank
                // Ranks 1 to 3 get a badge background and no text; for example, rank 2 uses
                // shape_ranklist_top2. Any other rank, including 0 or a negative number, shows its
                // number as text. The background is cleared first so a reused row does not keep a
                // badge.
                if (1 <= rank && 3 >= rank) {
                    itemView.findViewById<TextView>(R.id.tv_rank).apply {
                        text = ""
                        when (rank) {
                            1 -> setBackgroundResource(R.drawable.shape_ranklist_top1)
                            2 -> setBackgroundResource(R.drawable.shape_ranklist_top2)
                            else -> setBackgroundResource(R.drawable.shape_ranklist_top3)
                        }
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_rank).apply {
                        background = null
                        text = rank.toString()
                    }
                }

                itemView.findViewById<TextView>(R.id.tv_age).apply {
                    // Only a gender of 0 gets the female icon and background. Every other value is
                    // styled as male.
                    if (info.gender == 0) {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gender_female_black, 0, 0, 0)
                        setBackgroundResource(R.drawable.shape_ranklist_bg_femal)
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gender_male_black, 0, 0, 0)
                        setBackgroundResource(R.drawable.shape_ranklist_bg_male)
                    }
                    text = "${AgeUtils.getAge(rankItem.userInfo.birthday)}"
                }

                itemView.setOnClickListener {
                    val userService = (Axis.getService(IUserService::class.java))
                    // A tap opens the profile of rankItem.uid, passing the row's context as the
                    // origin.
                    userService?.toProfile(rankItem.uid, 0L, "11", "-1", fromCtx = itemView.context)
                }
            }
        }
    }

    companion object {
        private const val TAG = "RankAdapter"
    }
}
