/*
 * When called with an auto-buy flag, it first reports a "20603"/"0017" event with a user-type flag
 * and the source string. It then opens the IM gift panel for the chat's current user and passes a
 * ChatFragmentGiftBarResult to receive the outcome.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import tv.athena.core.axis.Axis

internal class ChatFragmentGiftBarAction(val fragment: ChatFragment, private val from: String) : (Boolean) -> Unit {

    override fun invoke(autoBuy: Boolean) {
        if (!fragment.isAdded) return
        // 礼物栏弹窗出现次数统计：20603_0017
        fragment.apply {
            val key00603 = "20603"

            val key017 = "0017"
            // userType 4 gives "2"; any other type, or no loaded user, gives "1".
            val areGod = viewModel?.userLiveData?.value?.let {
                if (it.userType == 4) "2" else "1"
            } ?: "1"
            Axis.getService(IHiido::class.java)?.sendEvent(key00603, key017, areGod, from)
        }

        Axis.getService(IGiftUIService::class.java)?.showGiftInIM(fragment.requireContext(), fragment.viewModel?.userLiveData?.value?.covertToUserInfo(), autoBuy, ChatFragmentGiftBarResult(this))
    }
}
