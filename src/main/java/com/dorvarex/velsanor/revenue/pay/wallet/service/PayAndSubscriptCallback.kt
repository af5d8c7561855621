/*
 * Receives pay-and-subscribe results from the revenue SDK and moves them onto the service's
 * mHandler. Success, failure and start are each logged under the service's tag, then posted as
 * PayAndSubscriptOnSuccess, PayAndSubscriptOnFail or PayAndSubscriptOnPayStart runnables built
 * with this object and the event's arguments.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import tv.athena.klog.api.KLog

class PayAndSubscriptCallback internal constructor(
    internal val service: PayUIService,
    internal val callback: IPayCallback<String>?,
    internal val activity: Activity,
    internal val payType: PayType
) : IPayCallback<String> {


    /**
     * The log line leaves out the result text; only the posted runnable carries the result and
     * bean.
     */
    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        KLog.info(service.TAG, "payAndSubscript onSuccess result")
        service.mHandler.post(PayAndSubscriptOnSuccess(this, result, payCallBackBean))

    }

    /**
     * The code and reason are logged before posting, so they are recorded even before the handler
     * runs the runnable.
     */
    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        KLog.info(service.TAG, "payAndSubscript onFail $code $failReason")
        service.mHandler.post(PayAndSubscriptOnFail(this, code, failReason, payCallBackBean))

    }

    override fun onPayStart() {
        KLog.info(service.TAG, "payAndSubscript onPayStart")
        service.mHandler.post(PayAndSubscriptOnPayStart(this))
    }

    /**
     * Status changes are only logged; they are neither posted nor passed to the wrapped callback.
     */
    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        KLog.info(service.TAG, "payAndSubscript onPayStatus $status")
    }

}
