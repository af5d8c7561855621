package com.dorvarex.velsanor.home.quick.repo

import com.dorvarex.velsanor.framework.util.ToastUtil

/**
 * switchPriorityMatch calls this on Dispatchers.Main.immediate.
 */
internal fun showSwitchPriorityToast(message: String?) {
    ToastUtil.show(message)
}
