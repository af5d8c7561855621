/*
 * An RxJava error consumer that shows the Throwable's text in a fixed-prefix toast.
 */
package com.dorvarex.velsanor.personal.settings

import com.dorvarex.velsanor.framework.util.ToastUtil
import io.reactivex.functions.Consumer

object RechargeFailureConsumer : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        showRechargeFailure(err)
    }

    private fun showRechargeFailure(err: Throwable) {
        ToastUtil.showToast("充值失败 $err")
    }
}
