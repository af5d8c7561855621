/*
 * Handles the confirm button of a dialog for one chat list item by resending the MsgWithUser at
 * the given adapter position. Gift messages go through the gift UI service after a gift lock
 * check, and readable types in IMDataRepository.canReadTypeArray are sent remotely through the
 * chat view model. On success the passed view is hidden.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal class ConfirmListener(
    private val parent: ChatFragmentItemChildClickListener,
    private val position: Int,
    private val adapter: PagingAdapter<*>,
    private val view:View) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        // An out-of-range position does nothing, so a position that no longer fits the adapter's
        // item count is ignored.
        if(0 <= position && position < adapter.itemCount) {
            val user = adapter.getItem(position) as MsgWithUser
            if(user.msg.msgType == MsgType.GIFT) {
                // checkGiftLock supplies the lock passed to sendIMGift; quantity defaults to 1 and
                // autoBuy to false when giftInfo is null.
                ChatFragment.getViewModel(parent.fragment)?.checkGiftLock { giftLock ->
                    val giftUIService = Axis.getService(IGiftUIService::class.java)
                    giftUIService?.sendIMGift(
                        parent.fragment.requireContext(),
                        user.user?.covertToUserInfo(),
                        user.msg.giftInfo?.convertToGiftInfo(),
                        user.msg.giftInfo?.awardNum ?: 1,
                        giftLock,
                        user.msg.giftInfo?.autoBuy ?: false
                    ) { _, _, _, _, code ->
                        ChatFragment.getViewModel(parent.fragment)?.downloadChatHistory(null)
                        // History reloads whatever the code; only code 0 marks the message
                        // SUCCESS, sends it, then receives gifts and chat income and hides the
                        // view.
                        if(code == 0) {
                            user.msg.status = MsgStatus.SUCCESS
                            ChatFragment.getViewModel(parent.fragment)?.sendMsg(user.msg, function = {
                                ChatFragment.getViewModel(parent.fragment)?.receiveAllGift()
                                ChatFragment.getViewModel(parent.fragment)?.receiveImChatIncome()
                                parent.fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    view.visibility = View.GONE
                                }
                            })
                        }
                    }
                }
            } else if(IMDataRepository.canReadTypeArray.contains<MsgType>(user.msg.msgType)) {
                // Status is set before sendMsg, so the message handed over already carries
                // SUCCESS.
                user.msg.status = MsgStatus.SUCCESS
                (ChatFragment.getViewModel(parent.fragment))?.sendMsg(user.msg, isRemote = true, function = {
                    parent.fragment.lifecycleScope.launch {
                        // The view is hidden inside lifecycleScope; the event that follows ends in
                        // 1, and errorFunction sends the same event ending in 2.
                        view.visibility = View.GONE
                    }
                    Axis.getService(IHiido::class.java)?.sendEvent("54001", "0003", "", "1")
                }, errorFunction = {
                    Axis.getService(IHiido::class.java)?.sendEvent("54001", "0003", "", "2")
                })
            } else {
                // Any other message type is only logged.
                KLog.i(ChatFragment.getLogTag(parent.fragment), "unsupport msgType $user")
            }
        }
    }
}
