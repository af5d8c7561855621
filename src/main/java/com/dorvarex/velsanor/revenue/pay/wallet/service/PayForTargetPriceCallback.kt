/*
 * Wraps an optional pay callback for target-price payments and passes every event straight through
 * on the calling thread. A failure also records a charge feedback pack in the feedback log
 * service. The wrapped callback is told first, and the feedback is recorded after it.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.core.axis.Axis

class PayForTargetPriceCallback internal constructor(internal val callback: IPayCallback<String>?): IPayCallback<String> {
    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onFail(code, failReason, payCallBackBean)
        val service = Axis.getService(IFeedbackLogService::class.java)
        // A null reason becomes an empty description. When Axis has no registered feedback
        // service, nothing is recorded.
        service?.addExtendFeedbackPack(FeedbackPack(bizName = FeedbackPack.charge, code = code, description = failReason ?: ""))
    }

    override fun onPayStart() {
        callback?.onPayStart()
    }

    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        callback?.onPayStatus(status, payCallBackBean)
    }

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onSuccess(result, payCallBackBean)
    }

}
