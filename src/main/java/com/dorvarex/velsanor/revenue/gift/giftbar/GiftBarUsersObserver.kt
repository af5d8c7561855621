/*
 * Passes each channel user list update, including a null one, to UserSelectWindow.initData, but
 * only while the window is showing. Updates that arrive while the window is hidden are logged and
 * dropped, not kept for later.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.revenue.gift.giftbar.widget.UserSelectWindow
import com.yy.liveplatform.proto.nano.LpfUser
import tv.athena.klog.api.KLog

/**
 * Feeds channel users into the user select window while it is showing.
 */
class GiftBarUsersObserver(private val window: UserSelectWindow) : Observer<MutableList<LpfUser.UserInfo>?> {
    override fun onChanged(data: MutableList<LpfUser.UserInfo>?) {
        if (!window.isShowing) {
            KLog.warn("GiftBarDialog", "observerCacheChannelUsers() not showing")
            return
        }
        window.initData(data)
    }
}
