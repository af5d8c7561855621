// Stand-in for the YY revenue SDK's app pay service (not served). No store, pay channel or billing
// server is here: a pay request comes back not paid through the caller's failure path, there is
// no unfinished purchase (hasHangPayJob answers onFail, as the SDK does when it finds none), and
// trace events go to the log. The product list is the revenue backend's answer: empty. A test may
// set nextPayPaid to let its own next pay request succeed, nextProductList to answer its own next
// product query, and nextHangPurchase to be found by its own next unfinished-purchase check.
package com.yy.mobile.framework.revenuesdk.payapi

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceReport
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import com.yy.mobile.framework.revenuesdk.payapi.payservice.IPayMethod
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams
import com.yy.mobile.framework.revenuesdk.payapi.request.ReportPurchaseReqParams

interface IAppPayService {
    fun traceReport(): TraceReport?

    fun queryProductList(params: QueryCurrencyReqParams, callback: IResult<ProductListResult>)

    fun requestPay(activity: Activity, payType: PayType, productInfo: ProductInfo, callback: IPayCallback<String>?)

    fun hasHangPayJob(activity: Activity, payType: PayType, callback: IResult<PurchaseInfo>)

    fun clearHangJob(activity: Activity, payType: PayType, productType: Int, callback: IResult<PurchaseInfo>)

    fun doHangJob(activity: Activity, params: ReportPurchaseReqParams, payType: PayType, callback: IResult<String>)
}

class AppPayServiceStandIn : IAppPayService {
    private val traceReport = TraceReport()

    override fun traceReport(): TraceReport = traceReport

    override fun queryProductList(params: QueryCurrencyReqParams, callback: IResult<ProductListResult>) {
        val result = ProductListResult()
        nextProductList?.let { result.productInfoList = it }
        nextProductList = null
        callback.onSuccess(result, PayCallBackBean())
    }

    override fun requestPay(activity: Activity, payType: PayType, productInfo: ProductInfo, callback: IPayCallback<String>?) {
        Log.i(TAG, "requestPay $payType $productInfo")
        val bean = PayCallBackBean()
        callback?.onPayStart()
        callback?.onPayStatus(PurchaseStatus.PAY_START, bean)
        if (nextPayPaid) {
            nextPayPaid = false
            bean.payChannelRequestSuccess = true
            callback?.onPayStatus(PurchaseStatus.PAY_SUCCESS, bean)
            callback?.onSuccess(productInfo.productId ?: "", bean)
            return
        }
        bean.resultCode = IPayMethod.Status.PAY_FAIL.code
        callback?.onPayStatus(PurchaseStatus.PAY_FAIL, bean)
        callback?.onFail(IPayMethod.Status.PAY_FAIL.code, "not paid", bean)
    }

    override fun hasHangPayJob(activity: Activity, payType: PayType, callback: IResult<PurchaseInfo>) {
        val purchase = nextHangPurchase
        nextHangPurchase = null
        if (purchase != null) callback.onSuccess(purchase, PayCallBackBean())
        else callback.onFail(IPayMethod.Status.PAY_FAIL.code, "no unfinished purchase", PayCallBackBean())
    }

    override fun clearHangJob(activity: Activity, payType: PayType, productType: Int, callback: IResult<PurchaseInfo>) {
        callback.onSuccess(null, PayCallBackBean())
    }

    override fun doHangJob(activity: Activity, params: ReportPurchaseReqParams, payType: PayType, callback: IResult<String>) {
        Log.i(TAG, "doHangJob $params: no such purchase")
        // The billing server's answer comes after the call has returned, on the main thread.
        Handler(Looper.getMainLooper()).post {
            callback.onFail(IPayMethod.Status.PAY_FAIL.code, "no unfinished purchase", PayCallBackBean())
        }
    }

    companion object {
        private const val TAG = "AppPayService"

        /** Set only by a test: its next pay request succeeds. */
        @JvmStatic
        @Volatile
        var nextPayPaid = false

        /** Set only by a test: the products its next product query is answered with. */
        @JvmStatic
        @Volatile
        var nextProductList: List<ProductInfo>? = null

        /** Set only by a test: the unfinished purchase its next hasHangPayJob finds. */
        @JvmStatic
        @Volatile
        var nextHangPurchase: PurchaseInfo? = null
    }
}
