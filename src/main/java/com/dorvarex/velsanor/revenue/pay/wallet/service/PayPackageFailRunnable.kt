/*
 * Runs a deferred package-payment failure on the handler. It calls the optional wrapped callback's
 * onFail first, then the service's onPayFail with the owner's activity and pay type.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean

internal class PayPackageFailRunnable(
    private val owner: PayPackageCallback,
    private val code: Int,
    private val failReason: String?,
    private val payCallBackBean: PayCallBackBean?
) : Runnable {

    override fun run() {
        owner.callback?.onFail(code, failReason, payCallBackBean)
        owner.service.onPayFail(owner.activity, owner.payType, code, failReason)
    }
}
