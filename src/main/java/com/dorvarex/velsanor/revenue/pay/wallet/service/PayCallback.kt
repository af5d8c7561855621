/*
 * Wraps a caller's IPayCallback so that every result is posted to service.mHandler and forwarded
 * there, not on the thread that reported it. Success and pay-start are only forwarded. Failure is
 * also passed to the service's onPayFail and sent as a report event. Status changes are also
 * passed to the service's revenue reporting, along with the pay type and report type given at
 * construction.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class PayCallback(private val service: PayUIService,
                  private val callback : IPayCallback<String>?,
                  private val activity: Activity,
                  private val payType: PayType,
                  private val reportType: String?)
    : IPayCallback<String> {
    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        // The post returns at once, so the caller's callback runs later, on the handler's thread.
        service.mHandler.post {
            callback?.onSuccess(result, payCallBackBean)
        }
    }

    override fun onPayStart() {
        service.mHandler.post {
            callback?.onPayStart()
        }
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        // This log runs right away, before the post, so it appears even if the handler never runs
        // the posted block.
        KLog.i(service.TAG,"pay onFail code$code failReason$failReason payCallBackBean$payCallBackBean")
        service.mHandler.post {
            callback?.onFail(code, failReason, payCallBackBean)
            service.onPayFail(activity,payType, code, failReason)
            val extend = "" + failReason + "payCallBackBean chOrderid: " + payCallBackBean?.chOrderid + " " + "orderId: " + payCallBackBean?.orderId + " productId: " + payCallBackBean?.productId
            Axis.getService(IHiido::class.java)?.sendEvent("21803", "0002", code.toString(), extend, AuthModelHolder.getCurrentUid().toString())
        }
    }

    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        service.mHandler.post {
            callback?.onPayStatus(status, payCallBackBean)
            // The first argument is true only for WECHAT_PAY, and a null reportType is sent as an
            // empty string.
            service.reportRevenueEventOnPayStatus(payType == PayType.WECHAT_PAY,reportType ?: "", status, payCallBackBean)
        }
    }
}
