/*
 * Receives package-payment results from the SDK and defers them to the service's mHandler.
 * Success, failure and start each become a runnable that reads this object's fields when it runs.
 * Only failures are logged here, and status updates are dropped.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import tv.athena.klog.api.KLog

/**
 * These fields are internal so the PayPackage runnables can read the owner's callback, service,
 * activity and pay type.
 */
class PayPackageCallback internal constructor(
    internal val service: PayUIService,
    internal val callback: IPayCallback<String>?,
    internal val activity: Activity,
    internal val payType: PayType
) : IPayCallback<String> {

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        service.mHandler.post(PayPackageSuccessRunnable(this, result, payCallBackBean))
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        KLog.info(
            service.TAG,
            "payWithProducts onFail code$code failReason$failReason payCallBackBean$payCallBackBean"
        )
        service.mHandler.post(PayPackageFailRunnable(this, code, failReason, payCallBackBean))
    }

    override fun onPayStart() {
        service.mHandler.post(PayPackageStartRunnable(this))
    }

    /**
     * Status updates are ignored, so the wrapped callback never receives them.
     */
    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
    }

}
