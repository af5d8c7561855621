package com.dorvarex.velsanor.jsmodule

import android.app.Activity
import com.dorvarex.velsanor.framework.util.ToastUtil

/**
 * Tells a senior-VIP user that the normal VIP subscription is not started for them.
 */
internal class VipNormalRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        ToastUtil.showToast("已是高级VIP，无需订阅普通VIP")
    }
}
