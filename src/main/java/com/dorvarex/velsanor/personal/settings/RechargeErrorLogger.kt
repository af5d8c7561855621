/*
 * Shows a recharge-failure toast for an error received as an RxJava consumer value, after casting
 * it to Throwable.
 */
package com.dorvarex.velsanor.personal.settings

import com.dorvarex.velsanor.framework.util.ToastUtil
import io.reactivex.functions.Consumer

object RechargeErrorLogger : Consumer<Any> {
    override fun accept(t: Any?) {
        logRechargeError(t as Throwable?)
    }

    fun logRechargeError(t: Throwable?) {
        ToastUtil.showToast("充值失败 $t")
    }
}
