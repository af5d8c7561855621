/*
 * Handles the result of a check for an unconsumed purchase order. When one is reported, it logs
 * the order with the current uid. If the top activity is an Activity, it builds report parameters
 * from the purchase and asks the pay service to run doHangJob. TryConsumeSuccessCallback then
 * handles that job's outcome. A failed check does nothing. The constructor fields are internal so
 * TryConsumeSuccessCallback can read the service, pay type and runnable.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.payapi.IAppPayService
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

class TryConsumePurchaseCallback internal constructor(
    internal val service: PayUIService,
    internal val chargeService: IAppPayService,
    internal val payType: PayType,
    internal val runnable: Runnable
) : IResult<PurchaseInfo> {

    override fun onSuccess(result: PurchaseInfo?, payCallBackBean: PayCallBackBean?) {
        val topActivity = BasicConfig.getTopActivity()
        KLog.info(
            service.TAG,
            "tryConsumePurchaseOrder 有未消耗的订单，result=${result}，$topActivity，myUid=${AuthModelHolder.getCurrentUid()}"
        )
        // Nothing happens when there is no top activity or when it is not an Activity.
        topActivity?.let { topAct ->
            if (topAct is Activity) {
                // A null result is replaced by an empty PurchaseInfo, so getReportRequestParams
                // never receives null.
                val reportRequestParams = service.getReportRequestParams(
                    result ?: PurchaseInfo()
                )
                chargeService.doHangJob(
                    topAct,
                    reportRequestParams,
                    payType,
                    TryConsumeSuccessCallback(this, result)
                )
            }
        }
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {

    }

}
