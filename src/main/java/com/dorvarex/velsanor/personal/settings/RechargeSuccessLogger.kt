/*
 * Shows a recharge-success toast with fixed text, the target given at construction, and the
 * received value cast to String.
 */
package com.dorvarex.velsanor.personal.settings

import com.dorvarex.velsanor.framework.util.ToastUtil
import io.reactivex.functions.Consumer

class RechargeSuccessLogger(private val target: String) : Consumer<Any> {
    override fun accept(t: Any?) {
        logRechargeSuccess(t as String?)
    }

    fun logRechargeSuccess(t: String?) {
        ToastUtil.showToast("充值成功:99999 $target $t")
    }
}
