/*
 * Runs the failure path for a pay-and-subscribe call through the state held by outer. The caller's
 * callback is told first, then the service's onPayFail gets the activity and pay type, and last a
 * report event is sent.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class PayAndSubscriptOnFail(private val outer: PayAndSubscriptCallback,
                            private val code: Int,
                            private val failReason: String?,
                            private val payCallBackBean: PayCallBackBean?) : Runnable {
    override fun run() {
        outer.callback?.onFail(code, failReason, payCallBackBean)
        outer.service.onPayFail(outer.activity, outer.payType, code, failReason)
        // Null parts print as "null", and no space follows failReason: failReason "timeout" with a
        // null bean gives "timeoutpayAndSubscript payCallBackBean chOrderid: null orderId: null
        // productId: null".
        val extend = "" + failReason + "payAndSubscript payCallBackBean chOrderid:" + " " + payCallBackBean?.chOrderid + " " + "orderId: " + payCallBackBean?.orderId + " productId: " + payCallBackBean?.productId
        Axis.getService(IHiido::class.java)?.sendEvent("21803", "0002", code.toString(), extend, AuthModelHolder.getCurrentUid().toString())
    }
}
