/*
 * Shows switch-priority toasts, either a fixed failure text from string resources or a message the
 * caller supplies.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil

internal fun showSwitchPriorityFailedToast() {
    ToastUtil.show(AppContextHolder.appContext.getString(R.string.home_quick_start_match_request_switch_priority_failed_desc))
}

internal fun showSwitchPriorityToast(message: String?) {
    // Passes the message through unchanged, null included.
    ToastUtil.show(message)
}
