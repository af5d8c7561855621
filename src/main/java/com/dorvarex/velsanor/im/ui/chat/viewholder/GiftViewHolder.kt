/*
 * Renders a gift message row in the chat list. bindMsg sizes and loads the gift icon and shows the
 * count. onBindBefore drops the click registrations for the tip and claim texts. onBindAfter
 * registers them again, then sets visibility, text and enabled state from giftInfo.giftStatus; for
 * unknown statuses it compares expireTime with the user service's current time. Every status path
 * ends by sending a tracking event and refreshing the claim view.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

class GiftViewHolder: AbsMsgHolder() {

    override fun getContentLayoutRes(): Int = R.layout.adapter_msg_gift_txt

    /**
     * The ordinal of MsgType.GIFT identifies this holder's message type, so reordering the MsgType
     * entries changes the value returned here.
     */
    override fun getMsgType(): Int {
        return MsgType.GIFT.ordinal
    }

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, list: List<Any>?) {
        super.bindMsg(item, data, list)
        val giftInfo = data.msg.giftInfo
        if (null != giftInfo) {
            // Width and height are both 90dp when autoAward counts as true and 56dp otherwise; the
            // negated test in the second argument gives the same value, so the icon stays square.
            ViewSizeUtil.setSize(
                item.getView<View>(R.id.iv_gift_icon),
                ScreenUtil.dpToPx(
                    if (ViewUtils.isTrue(giftInfo.autoAward)) 90 else 56
                ).toFloat(),
                ScreenUtil.dpToPx(
                    if (!ViewUtils.isTrue(giftInfo.autoAward)) 56 else 90
                ).toFloat()
            )

            item.setViewBinder<ImageView>(R.id.iv_gift_icon) {
                GlideUtils.loadImage(this, giftInfo.icon)
            }

            // When giftInfo is null none of these views are set, so they keep whatever content an
            // earlier bind gave them.
            item.setText(R.id.tv_gift_num, "${giftInfo.awardNum}")
        }
    }



    override fun onBindBefore(item: PagingViewHolder, data: MsgWithUser) {
        item.removeChildClickViewIds(R.id.tv_gift_tip)
        item.removeChildClickViewIds(R.id.tv_received_gift)
        item.getView<LinearLayout>(R.id.ll_container).apply {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Casts the generic paging item; a DifferData that is not a MsgWithUser throws
     * ClassCastException here.
     */
    override fun bindItem2(item: PagingViewHolder, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }

    override fun onBindAfter(item: PagingViewHolder, data: MsgWithUser) {
        item.addChildClickViewIds(R.id.tv_gift_tip)
        item.addChildClickViewIds(R.id.tv_received_gift)
        val giftTips = item.getView<TextView>(R.id.tv_gift_tip).apply {
            setTextIsSelectable(false)
        }
        val receivedGift = item.getView<TextView>(R.id.tv_received_gift)
        val giftIcon = data.msg.giftInfo?.icon
        // A null giftInfo gives status 0 and so takes the else branch, where the fallback
        // expireTime of 0 is earlier than any positive current time and shows the timeout tip.
        val giftNum = data.msg.giftInfo?.awardNum ?: 0
        val giftStatus = data.msg.giftInfo?.giftStatus ?: 0
        when (giftStatus) {
            1 -> {
                receivedGift.visibility = View.VISIBLE
                receivedGift.setTextColor(Color.parseColor("#ffbbbbbb"))
                receivedGift.text = ResourceUtil.getString(R.string.im_msg_gift_declined_to_receive)
                receivedGift.isEnabled = false
                giftTips.text = ""
                giftTips.visibility = View.GONE
            }
            // Status 2 shows the same timeout tip as an expired pending gift, with the configured
            // receive-time string filled into the format.
            2 -> {
                receivedGift.visibility = View.GONE
                receivedGift.isEnabled = false
                giftTips.text = ResourceUtil.getResources().getString(R.string.im_gift_received_timeout_tip, AppConfigV2.getString3(AppConfigKey.IM_GIFT_CAN_RECIEVE_TIME_STR))
                giftTips.visibility = View.VISIBLE
            }
            // Status 4 hides both views but leaves their text, color and enabled state as an
            // earlier bind set them.
            4 -> {
                receivedGift.visibility = View.GONE
                giftTips.visibility = View.GONE
            }
            else -> {
                val nowTime = Axis.getService(IUserService::class.java)!!.getNowTime()
                val expireTime = data.msg.giftInfo?.expireTime ?: 0L
                // Equal times count as not expired; for example expireTime 1000 with nowTime 1000
                // still shows the enabled claim text.
                val isOutOfDate = expireTime < nowTime
                if (isOutOfDate) {
                    receivedGift.visibility = View.GONE
                    receivedGift.isEnabled = false
                    giftTips.text = ResourceUtil.getResources().getString(R.string.im_gift_received_timeout_tip, AppConfigV2.getString3(AppConfigKey.IM_GIFT_CAN_RECIEVE_TIME_STR))
                    giftTips.visibility = View.VISIBLE
                } else {
                    receivedGift.visibility = View.VISIBLE
                    giftTips.visibility = View.VISIBLE
                    item.refreshItemView(R.id.tv_received_gift)
                    receivedGift.text = ResourceUtil.getString(R.string.im_msg_gift_to_be_received)
                    receivedGift.setTextColor(Color.parseColor("#ffff7333"))
                    receivedGift.isEnabled = true
                    giftTips.text = ResourceUtil.getResources().getString(R.string.im_msg_gift_to_be_received_tip, AppConfigV2.getString3(AppConfigKey.IM_GIFT_CAN_RECIEVE_TIME_STR))
                }
            }
        }
        // The last value is the status shifted by one, so status 0 reports "1" and status 4
        // reports "5"; a null user yields the string "null" for gender.
        Axis.getService(IHiido::class.java)
            ?.sendEvent(
                "20603",
                "0014",
                data.user?.gender.toString(),
                (giftStatus + 1).toString()
            )
        // Runs after every branch, including those that hid the claim view.
        item.refreshItemView(R.id.tv_received_gift)
    }
}
