/*
 * Binds a guard-invite chat message, choosing one of two layouts by whether the logged-in user
 * sent it. The user's own messages show only the self layout. Messages from others show the
 * invite's day count, a total price and a tappable invite frame. A tap buys the invite gift
 * through the gift UI service, and on status 0 a Msg carrying that gift is sent through
 * IMDataRepository; the outcome is logged as an IHiido event either way.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.AdapterHolder
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.simple.SimpleAdapterHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class GuardInviteViewHolder : SimpleAdapterHolder() {

    override fun getViewType(): Int = MsgType.GUARD_INVITE.ordinal


    override fun getLayoutRes(): Int = 2131427662

    /**
     * Assumes each item of this view type is a MsgWithUser; the cast throws for anything else.
     */
    override fun bind(item: AdapterHolder, data: DifferData?, list: MutableList<Any>?) {
        bindGuardInvite(item, data as MsgWithUser, list)
    }

    fun bindGuardInvite(item: AdapterHolder, data:MsgWithUser, list: MutableList<Any>?) {
        // A message counts as the user's own only when senderUid equals the uid from
        // AuthModelHolder.
        val isMyMsg = data.msg.senderUid ==  AuthModelHolder.getUid()
        bindByOwner(item, isMyMsg, data)

        // Sent on every bind, so binding the same message again reports it again.
        Axis.getService(IHiido::class.java)?.sendEvent("53002", "0004")
    }

    private fun bindByOwner(item: AdapterHolder, isMyMsg: Boolean, data:MsgWithUser) {
        if (isMyMsg) {
            showSelfLayout(item, data)
        } else {
            showOtherLayout(item, data)
        }
    }

    /**
     * Only toggles visibility; the texts and listener of the other layout are left as an earlier
     * bind set them.
     */
    private fun showSelfLayout(item: AdapterHolder, data:MsgWithUser) {
        item.showViews(R.id.fl_self)
        item.hideViews(R.id.fl_other)
    }

    private fun showOtherLayout(item: AdapterHolder, data:MsgWithUser) {
        item.hideViews(R.id.fl_self)
        item.showViews(R.id.fl_other)

        item.setText(R.id.tv_invite_day, "${data.msg.guardInviteInfo?.inviteDay.toString()}天")
        // Missing invite data counts as 0, so the total is awardNum times price or 0; for example,
        // 5 gifts at price 20 show "100钻".
        val totalPrice = (data.msg.guardInviteInfo?.guardInviteGift?.awardNum?: 0) *
                (data.msg.guardInviteInfo?.guardInviteGift?.price?:0)

        item.setText(R.id.tv_price, "${totalPrice}钻")

        val flInvite = item.getView<FrameLayout>(R.id.fl_invite)
        // The gift is read from data at tap time rather than at bind time; with no
        // guardInviteGift, the tap does nothing.
        flInvite.setOnClickListener {
            val guardInviteGift = data.msg.guardInviteInfo?.guardInviteGift
            if (guardInviteGift != null) {
                Axis.getService(IGiftUIService::class.java)?.sendIMGift(
                    item.context,
                    data.user?.covertToUserInfo(), guardInviteGift.convertToGiftInfo(), guardInviteGift.awardNum,
                false, true) { giftId, giftNum, diamondValue, isCustom, status ->
                    if (status == 0) {
                        val msg = Msg(data.user!!.uid)
                        msg.giftInfo = guardInviteGift
                        IMDataRepository.sendMsg(msg)

                        // The event's first extra value is "0" on success and "1" in the else
                        // branch for any other status, followed by the chat user's uid.
                        Axis.getService(IHiido::class.java)?.sendEvent("53001", "0005", *arrayOf("0", data.user!!.uid.toString()))
                    } else {
                        Axis.getService(IHiido::class.java)?.sendEvent("53001", "0005", *arrayOf("1", data.user!!.uid.toString()))
                    }
                }
            }
        }
    }
}
