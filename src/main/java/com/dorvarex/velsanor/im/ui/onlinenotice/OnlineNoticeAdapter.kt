/*
 * Binds one online notice per row: a relative time plus a flex layout of nickname chips, one per
 * notice user. Tapping a chip marks that uid as clicked in every notice the adapter holds, saves
 * the changed notices and redraws the list. It then opens a chat with that uid and sends a
 * statistics event.
 */
package com.dorvarex.velsanor.im.ui.onlinenotice

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.google.android.flexbox.FlexboxLayout
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import tv.athena.core.axis.Axis

/**
 * <p> 上线提醒列表
 */
class OnlineNoticeAdapter(context: Context?) : BaseRecycleAdapter<OnlineNotice>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(2131427702, parent, false))
    }

    open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private var flexLayout = itemView.findViewById<FlexboxLayout>(R.id.flb_online_notice)
        private var tvTime = itemView.findViewById<TextView>(R.id.tv_time)

        override fun initializeData(position: Int) {
            val notice = data[position]
            notice?.let {
                // Holders are recycled, so chips from the previously bound notice must be removed
                // or they would pile up.
                flexLayout.removeAllViews()
                it.noticeUserList?.forEach {user ->
                    val textView = TextView(context).apply {
                        text = user.nickname
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setPadding(ScreenUtil2.dpToPx(15f), ScreenUtil2.dpToPx(9f), ScreenUtil2.dpToPx(15f), ScreenUtil2.dpToPx(9f))
                        this.setBackgroundResource(2131166737)
                        // Users already tapped are drawn at half opacity.
                        alpha = if (user.hasClicked) 0.5f else 1.0f
                        flexLayout.addView(this)
                        ViewSizeUtil.setScaledHeight(this, ScreenUtil2.dpToPx(5f).toFloat())
                    }
                    textView.setOnClickListener {
                        // The search covers all notices, not just this row, because the same uid
                        // can appear in several. If uid 7 is unclicked in notices A and B, both
                        // are flagged and tempList is [A, B]. A second tap finds nothing unclicked
                        // and saves an empty list. A notice is added once per matching unclicked
                        // entry.
                        val tempList = mutableListOf<OnlineNotice>()
                        data?.forEach {onlineNotice ->
                            onlineNotice.noticeUserList?.forEach { noticeUser ->
                                if (noticeUser.uid == user.uid && !noticeUser.hasClicked) {
                                    noticeUser.hasClicked = true
                                    tempList.add(onlineNotice)
                                }
                            }
                        }
                        IMDataRepository.updateOnlineNotice(tempList)
                        // Rebinding every row applies the new dimmed alpha wherever that user
                        // appears.
                        notifyDataSetChanged()
                        ChatActivity.startChat(context, user.uid)
                        Axis.getService(IHiido::class.java)?.sendEvent("30201", "0009", user.uid.toString())
                    }
                }
                // The time line is derived from the notice's insertTime by
                // TimeUtils.formatTimeAgo.
                tvTime.text = TimeUtils.formatTimeAgo(it.insertTime)
            }
        }
    }
}
