/*
 * Handles taps on a chat message bubble by building a popup for that message with copy, options
 * and withdraw actions. Which actions are enabled depends on the message type, the sender, the
 * message's age, a remote config switch and the user's VIP level. Each action first reports an
 * operation event through IMHelper, then does its work.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.Gravity
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.config.VipPrivilegeSwitch
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.dialog.ChatLongClickPop
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import tv.athena.auth.api.AuthModel
import tv.athena.core.axis.Axis
import tv.athena.util.common.SizeUtils

internal class ChatFragmentItemClickListener(val fragment: ChatFragment) :
        (PagingAdapter<*>, View, Int) -> Unit {

    override fun invoke(adapter: PagingAdapter<*>, view: View, position: Int) {
        // Only taps on the content frame react; any other view id is ignored.
        when (view.id) {
            R.id.contentFrameLayout -> {
                // Positions outside 0 until itemCount are dropped before getItem is called.
                if (position < 0 || position >= adapter.itemCount) {
                    return
                }
                val model = adapter.getItem(position) as MsgWithUser
                // A null message counts as UNKNOWN; photo-text messages get no popup at all.
                val msgType = model.msg?.msgType ?: MsgType.UNKNOWN
                if (msgType == MsgType.PHOTO_TEXT) {
                    return
                }
                fragment.apply {
                    // No popup is built when the current user info is missing. Copy is enabled
                    // only for TEXT and RICH_TEXT. Withdraw requires all of the following: the
                    // message is the user's own, its type is in canWithdrawTypeArray, it is under
                    // 5 * 60 * 1000 = 300000 ms old, and the VIP_PRIVILEGE_SWITCH config has
                    // msgWithdrawSwitch true, a missing config counting as false. For example, a
                    // message inserted 240000 ms ago passes the age check, while one inserted
                    // 360000 ms ago fails it.
                    viewModel?.getCurrentUserInfo()?.let { userInfo ->
                        chatLongClickPop = ChatLongClickPop(
                                requireContext(),
                                msgType == MsgType.TEXT || msgType == MsgType.RICH_TEXT,
                                (model.msg.senderUid == AuthModel.getMyUid() && (((checkNotNull(Axis.getService(IUserService::class.java))).getNowTime() - model.msg.insertTime < 5 * 60 * 1000)) && IMDataRepository.canWithdrawTypeArray.contains(model.msg.msgType) &&
                                        (AppConfigV2
                                                .getObject(AppConfigKey.VIP_PRIVILEGE_SWITCH, VipPrivilegeSwitch::class.java)?.msgWithdrawSwitch
                                                ?: false
                                                )
                                        ),
                                VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR),
                                {
                                    // Copy action, reported with operation code "0031".
                                    IMHelper.onClickMsgOperate(requireActivity(), checkNotNull(Axis.getService(IHiido::class.java)),
                                            "0031", "0001", userInfo,
                                            model.msg, checkNotNull(Axis.getService(IUserService::class.java)).getCurrentUserInfo()?.vipLevelInfo?.vipLevel, null, null, 0, 0)
                                    ChatFragmentCopyMessageAction(this@ChatFragmentItemClickListener, msgType, model, view).invoke()
                                },
                                {
                                    // Options action, reported as "0030". After the dialog runs,
                                    // the message is also removed from the list.
                                    IMHelper.onClickMsgOperate(requireActivity(), checkNotNull(Axis.getService(IHiido::class.java)),
                                            "0030", "0001", userInfo,
                                            model.msg, checkNotNull(Axis.getService(IUserService::class.java)).getCurrentUserInfo()?.vipLevelInfo?.vipLevel, null, null, 0, 0)
                                    // The options dialog deletes the message from the store.
                                    ChatFragmentMsgOptionsAction(this@ChatFragmentItemClickListener, msgType, model, view).invoke()
                                    // The row is removed only when the list adapter is a
                                    // PagingAdapter.
                                    chatRecyclerView.adapter?.apply {
                                        if (this is PagingAdapter<*>) {
                                            deleteSingle(model)
                                        }
                                    }
                                },
                                {
                                    // Withdraw action, reported as "0032", then handed to ImFacade
                                    // with no callback.
                                    IMHelper.onClickMsgOperate(requireActivity(), checkNotNull(Axis.getService(IHiido::class.java)),
                                            "0032", "0001", userInfo,
                                            model.msg, checkNotNull(Axis.getService(IUserService::class.java)).getCurrentUserInfo()?.vipLevelInfo?.vipLevel, null, null, 0, 0)
                                    ImFacade.withdrawMsg(model.msg, null)
                                })
                        // The popup is positioned and shown only if it is not already showing.
                        if (!chatLongClickPop!!.isShowing()) {
                            // The layout direction is forced to left-to-right whatever the locale.
                            chatLongClickPop!!.contentView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                            // This must run first so that measuredWidth and measuredHeight are set
                            // before the offsets below are computed.
                            chatLongClickPop!!.showMeasure()
                            // Example: take a view 300 px wide and 80 px tall, a popup 200 by 120
                            // px, and 4 dp = 12 px at 3x density. The x offset (300 - 200) / 2 =
                            // 50 centers the popup, and the y offset -(120 + 80 + 12) = -212 lifts
                            // it above the view.
                            chatLongClickPop!!.showAsDropDown(view, (view.width - chatLongClickPop!!.contentView.measuredWidth) / 2, -(chatLongClickPop!!.contentView.measuredHeight + view.height + SizeUtils.dp2px(4f)), Gravity.CENTER)
                        }
                    }
                }
            }
        }
    }
}
