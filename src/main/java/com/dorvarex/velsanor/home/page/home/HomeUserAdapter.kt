package com.dorvarex.velsanor.home.page.home

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem
import com.dorvarex.velsanor.home.page.home.item.UserInfoItem
import tv.athena.core.axis.Axis

/**
 * The home user cards: avatar, nickname, city, a chat button and, where the heart-beat style is
 * on, a "like" button that shows whether a like was already sent today.
 */
class HomeUserAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        const val firstStyleType = 1
        const val secondStyleType = 2
        const val thirdStyleType = 3
        const val userInfoType = 5

        /** The card list follows the heart-beat experiment of the recommend page. */
        fun isHeartBeatEnabled(): Boolean =
            Axis.getService(IABTestService::class.java)?.showRecomHeartBeatStyle() ?: false

        /** This build has no home filter bar. */
        fun isFilterOn(): Boolean? = false

        fun isOtherFilterOn(): Boolean? = false

        /** This build has no gender backgrounds on the home page. */
        fun isFemaleBgEnabled(): Boolean? = false

        fun isMaleBgEnabled(): Boolean? = false

        fun getBgStyle(): Int = 0
    }

    var spanCount: Int = 2

    private val heartBeatIds = HashSet<Long>()

    fun updateAlreadyHeartBeatIds(ids: Collection<Long>?) {
        heartBeatIds.clear()
        ids?.let { heartBeatIds.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val avatarSize = (if (spanCount >= 3) 96 else 140) * density
        card.addView(ImageView(context).apply {
            id = R.id.iv_avatar
            scaleType = ImageView.ScaleType.CENTER_CROP
        }, LinearLayout.LayoutParams(avatarSize.toInt(), avatarSize.toInt()))
        card.addView(TextView(context).apply { id = R.id.tv_name })
        card.addView(TextView(context).apply { id = R.id.tv_location })
        val actions = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        actions.addView(TextView(context).apply {
            id = R.id.tv_chat
            text = "聊天"
        })
        actions.addView(ImageView(context).apply { id = R.id.iv_heart_beat })
        card.addView(actions)
        return createBaseViewHolder(card)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val user: VelsanorUser.UserInfo = when (item) {
            is RecommendUserItem -> item.data.userInfo
            is UserInfoItem -> item.userInfo
            else -> null
        } ?: return
        GlideUtils.loadAvatar(helper.getView(R.id.iv_avatar), user.avatarUrl)
        helper.setText(R.id.tv_name, user.nickName)
        helper.setText(R.id.tv_location, user.city)
        helper.addOnClickListener(R.id.tv_chat)
        val heart = helper.getView<ImageView>(R.id.iv_heart_beat)
        if (isHeartBeatEnabled()) {
            heart.visibility = android.view.View.VISIBLE
            val sent = heartBeatIds.contains(user.uid)
            heart.setImageResource(if (sent) R.drawable.home_already_heart_beat else R.drawable.ic_heart_beat_orange)
            heart.tag = if (sent) true else null
            helper.addOnClickListener(R.id.iv_heart_beat)
        } else {
            heart.visibility = android.view.View.GONE
        }
    }
}
