/*
 * Binds a chat message that carries an invite gift, filling in the gift's count, price and icon
 * and wiring a send button that buys the gift through the gift UI service. AbsMsgHolder does the
 * shared message binding in super.bindMsg, and the onBindBefore and onBindAfter hooks switch the
 * send button and the invite text between two states. When a purchase reports status 0, a new Msg
 * carrying the gift is passed to IMDataRepository for the chat user.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.paging.adapter.AdapterHolder
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import tv.athena.core.axis.Axis

class GiftInviteViewHolder : AbsMsgHolder() {

    /**
     * Shows the send button and sets the first of the two invite texts; onBindAfter reverses both.
     */
    override fun onBindBefore(item: AdapterHolder, data: MsgWithUser) {
        item.showViews(R.id.tv_gift_invite_send)
        item.setText(R.id.tv_gift_invite, ResourceUtil.getString2(2131690008))
    }

    override fun onBindAfter(item: AdapterHolder, data: MsgWithUser) {
        item.hideViews(R.id.tv_gift_invite_send)
        item.setText(R.id.tv_gift_invite, ResourceUtil.getString2(2131690007))
    }

    override fun getContentLayoutRes(): Int = 2131427674

    override fun getViewType(): Int = MsgType.GIFT_INVITE.ordinal

    /**
     * Adapter entry point, which assumes every item of this view type is a MsgWithUser; the cast
     * throws for anything else.
     */
    override fun bindItem2(item: AdapterHolder, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }

    override fun bindMsg(item: AdapterHolder, data: MsgWithUser, list: List<Any>?) {
        super.bindMsg(item, data, list)

        // With no invite gift the count, price, icon and click listener are cleared, so nothing
        // an earlier bind left remains.
        data.msg.giftInviteInfo?.inviteGift?.let { gift ->
            item.setText(R.id.tv_gift_invite_num, "x${gift.awardNum}")
            // The count reads "x" then awardNum, so awardNum 3 shows "x3", drawn in the font file
            // named below, which is fetched from FontCache on every bind.
            item.getView<TextView>(R.id.tv_gift_invite_num)?.apply {
                typeface = FontCache.getTypeface("DINCond-Black.otf")
            }

            // The price gets a fixed suffix character, so price 100 shows as "100钻".
            item.setText(R.id.tv_gift_invite_diamond, "${gift.price}钻")
            item.bindImage(R.id.iv_gift_invite) {
                GlideUtils.loadImage(this, gift.icon)
            }

            // The listener keeps this bind's gift and data; if convertToGiftInfo returns null, the
            // tap does nothing and no event is sent.
            item.getView<TextView>(R.id.tv_gift_invite_send).setOnClickListener {
                val giftInfo = gift.convertToGiftInfo()
                if (giftInfo != null) {
                    // Only status 0 counts as success: only then is a Msg addressed to the chat
                    // user's uid, with the invite gift as giftInfo, handed to
                    // IMDataRepository.sendMsg; any other status sends no message.
                    Axis.getService(IGiftUIService::class.java)?.sendIMGift(item.context, data.user?.covertToUserInfo(), giftInfo, gift.awardNum, false, true) { _, _, _, _, status ->
                        if (status == 0) {
                            val msg = Msg(data.user!!.uid)
                            msg.giftInfo = gift
                            IMDataRepository.sendMsg(msg)
                        }
                    }
                    // Reported once per tap right after sendIMGift is called, whatever status its
                    // callback reports.
                    Axis.getService(IHiido::class.java)?.sendEvent("52005", "0002")
                }
            }
        } ?: run {
            item.hideViews(R.id.tv_gift_invite_send)
            item.getView<TextView>(R.id.tv_gift_invite_send)?.setOnClickListener(null)
            item.setText(R.id.tv_gift_invite_num, "")
            item.setText(R.id.tv_gift_invite_diamond, "")
            item.getView<ImageView>(R.id.iv_gift_invite)?.setImageDrawable(null)
        }
    }
}
