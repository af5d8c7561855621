/*
 * Hands the success data and bean to outer's callback. Unlike the failure runnable, it calls no
 * service method and sends no report.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean

class PayAndSubscriptOnSuccess(private val outer: PayAndSubscriptCallback,
                               private val data: String?,
                               private val payCallBackBean: PayCallBackBean?) : Runnable {
    override fun run() {
        outer.callback?.onSuccess(data, payCallBackBean)
    }
}
