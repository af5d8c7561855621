/*
 * An RxJava consumer that toasts a fixed prefix followed by the label given to the constructor and
 * each emitted string.
 */
package com.dorvarex.velsanor.personal.settings

import com.dorvarex.velsanor.framework.util.ToastUtil
import io.reactivex.functions.Consumer

class RechargeSuccessConsumer(private val label: String) : Consumer<String> {

    override fun accept(data: String) {
        showRechargeSuccess(data)
    }

    private fun showRechargeSuccess(data: String) {
        ToastUtil.showToast("充值成功:99999 $label $data")
    }
}
