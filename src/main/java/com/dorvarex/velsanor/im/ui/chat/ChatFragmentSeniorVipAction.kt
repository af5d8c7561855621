/*
 * Handles a senior-VIP-only action on a chat message when invoked. While online, a user at senior
 * VIP level has a status-change message queued through the repository for the tapped message; any
 * other user sees the VIP tips dialog instead.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.View
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.task.RoomMsgStatusTask
import com.dorvarex.velsanor.im.ui.dialog.SeniorVipTipsDialog
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import com.yy.spf.proto.nano.SpfImcustom
import tv.athena.util.ActivityUtils

internal class ChatFragmentSeniorVipAction(
    private val listener: ChatFragmentItemClickListener,
    private val msgType: MsgType?,
    private val msgWithUser: MsgWithUser,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        // apply makes this the fragment's Context for the network check, and because apply is
        // inline, return exits invoke itself.
        listener.fragment.requireContext().apply {
            // While offline, shows a toast and returns without acting.
            if (!ActivityUtils.isNetworkAvailable(this)) {
                ToastUtil.showToastRes(2131690787)
                return
            }
            if (VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR)) {
                // The new Msg carries only the session and a status change with type 2 that points
                // at the tapped message's uuid; RoomMsgStatusTask takes it in a list.
                val msg = Msg(msgWithUser.msg.sessionUid)
                msg.statusChange = SpfImcustom.StatusChangeMsg()
                msg.statusChange!!.changeType = 2
                msg.statusChange!!.changeMsgUuid = msgWithUser.msg.uuid
                val task = RoomMsgStatusTask(true, mutableListOf(msg))
                IMDataRepository.offerTask(task)
            } else {
                SeniorVipTipsDialog().apply {
                    // The tips dialog is tagged with source "4" before it is shown.
                    source = "4"
                }.show(listener.fragment.requireActivity())
            }
        }
    }
}
