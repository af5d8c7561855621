/*
 * Builds and shows the chat's more-options bottom sheet when its view is clicked. The top and
 * invisible states are read once per click and captured by the buttons, so each button acts on the
 * state its label shows. Buttons are added in a fixed order: top, invisible, remark, the entry
 * handled by ChatFragmentHistoryClick, blacklist, clean messages and complain. Only the top,
 * invisible and history entries depend on conditions; the remark, blacklist, clean and complain
 * buttons are added on every click. Actions go to ChatFragment helpers, the view model, other
 * listeners or Axis services.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.View
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.config.VipPrivilegeSwitch
import com.dorvarex.velsanor.im.impl.InvisibleManager
import com.dorvarex.velsanor.im.ui.dialog.SeniorVipTipsDialog
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import tv.athena.core.axis.Axis

class MoreOptionsClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only a session isTop value of 1 counts as pinned; a missing view model, session or value
        // reads as not pinned.
        val isTop: Boolean = fragment.viewModel?.let { it.sessionLiveData?.value?.session?.isTop == 1 } ?: false
        // A missing target uid is checked as uid 0.
        val isInvisible = InvisibleManager.isInvisibleToMe(fragment.viewModel?.targetUid ?: 0L)
        val builder = CommonBottomDialog.Builder(fragment.context)


        val vps = AppConfigV2.getObject(
            AppConfigKey.VIP_PRIVILEGE_SWITCH,
            VipPrivilegeSwitch::class.java
        )
        // The top button exists only when the VIP privilege config is present and its msgTopSwitch
        // is on.
        if (vps?.msgTopSwitch == true) {
            builder.addButton(
                ButtonItem(
                    fragment.getString(if (isTop) R.string.cancel_top_msg else R.string.top_msg),
                    ButtonItem.OnClickListener {
                        // Unpinning is always allowed; pinning needs the senior VIP level,
                        // otherwise the senior VIP tips dialog opens with source 6 instead.
                        if (isTop || VipLevelChecker.isUserVipLevel(
                                UserVipLevel.SENIOR
                            )
                        ) {
                            ChatFragment.toggleTop(fragment, isTop)
                        } else {
                            val dialog = SeniorVipTipsDialog()
                            dialog.source = "6"
                            dialog.show(fragment.requireActivity())
                        }
                    }
                )
            )
        }
        val vps2 = AppConfigV2.getObject(
            AppConfigKey.VIP_PRIVILEGE_SWITCH,
            VipPrivilegeSwitch::class.java
        )
        // Likewise, the invisible button needs the config's invisibleSwitch on.
        if (vps2?.invisibleSwitch == true) {
            builder.addButton(
                ButtonItem(
                    fragment.getString(if (isInvisible) R.string.cancel_invisible else R.string.invisible),
                    ButtonItem.OnClickListener {
                        ChatFragment.toggleInvisible(fragment,isInvisible)
                    }
                )
            )
        }

        builder.addButton(ButtonItem(
                fragment.getString(R.string.screen_remark),
                ButtonItem.OnClickListener {
                    // The remark dialog opens only once the target user has loaded.
                    fragment.viewModel?.userLiveData?.value?.let { user ->
                        Axis.getService(IUserService::class.java)
                                ?.showNicknameRemarkDialog(fragment.requireContext(), user.uid, "1")
                    }
                })
        )

        // The history entry is offered only when the current user's gender field is 0.
        fragment.viewModel?.getCurrentUserInfo()?.let { user ->
            if (user.gender == 0) {
                builder.addButton(ButtonItem(
                        fragment.getString(R.string.girl_home),
                        ChatFragmentHistoryClick(fragment, isTop, isInvisible)))
            }
        }

        // The label follows the current block state, but the click always calls onFollowClicked
        // whichever label is shown.
        builder.addButton(
            ButtonItem(
                fragment.getString(
                    if (fragment.viewModel?.isBlocked() == true) R.string.remove_from_blacklist else R.string.move_to_blacklist
                ),
                ButtonItem.OnClickListener {
                    fragment.viewModel?.onFollowClicked(fragment.requireContext())
                }
            )
        )
            .addButton(ButtonItem(fragment.getString(R.string.clean_msg), ExtraOptionListener2(fragment, isTop, isInvisible)))
            .addButton(
                ButtonItem(
                    fragment.getString(R.string.im_complain),
                    ButtonItem.OnClickListener {
                        Axis.getService(IFeedbackLogService::class.java)?.toFeedback(fragment.requireActivity(), 0)
                    }
                )
            )
            .build()
            .show()
    }
}
