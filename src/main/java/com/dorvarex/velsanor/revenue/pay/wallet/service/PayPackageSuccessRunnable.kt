/*
 * Deferred success event: hands the captured result and bean to the owner's optional callback. No
 * one else is notified.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean

internal class PayPackageSuccessRunnable(
    private val owner: PayPackageCallback,
    private val result: String?,
    private val payCallBackBean: PayCallBackBean?
) : Runnable {

    override fun run() {
        owner.callback?.onSuccess(result, payCallBackBean)
    }
}
