package tv.athena.revenue.impl

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.revenue.api.pay.data.MutablePayRequest
import tv.athena.revenue.api.pay.data.PayRequestBuilder
import tv.athena.revenue.hide.RevenueAlipayService

/**
 * The middle pay service. The product list comes from the app pay service of the queried
 * currency's app id; a pay request goes to the app pay service of its app id,
 * except Alipay, which pays the order's Alipay link through RevenueAlipayService (the backend
 * stand-in's empty order carries no link, so such a payment fails).
 */
class MiddlePayService(private val revenueService: IRevenueService) : IMiddlePayService {

    override fun queryProductList(params: QueryCurrencyReqParams, callback: IResult<ProductListResult>) {
        KLog.i(TAG, "queryProductList uid=${params.uid} currencyType=${params.currencyType} usedChannel=${params.usedChannel}")
        revenueService.getRevenue(params.currencyType).getAppPayService()?.queryProductList(params, callback)
    }

    override fun payWithProductInfo(request: PayRequestBuilder) {
        KLog.i(TAG, "payWithProductInfo appId=${request.appId} payType=${request.payType} product=${request.productInfo}")
        pay(request.appId, request.activity, request.payType, request.productInfo, request.callback)
    }

    override fun payWithProducts(request: MutablePayRequest) {
        KLog.i(TAG, "payWithProducts appId=${request.appId} payType=${request.payType} product=${request.productInfo}")
        pay(request.appId, request.activity, request.payType, request.productInfo, request.callback)
    }

    private fun pay(appId: Int, activity: Activity, payType: PayType, productInfo: ProductInfo, callback: IPayCallback<String>?) {
        if (payType != PayType.ALI_PAY) {
            revenueService.getRevenue(appId).getAppPayService()?.requestPay(activity, payType, productInfo, callback)
            return
        }
        // The order comes from the revenue backend; its empty answer has no Alipay link.
        val orderAlipayUrl = ""
        RevenueAlipayService.pay(0L, activity, orderAlipayUrl, object : IPayCallback<PurchaseInfo> {
            override fun onPayStart() {
                callback?.onPayStart()
            }

            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                callback?.onPayStatus(status, payCallBackBean)
            }

            override fun onSuccess(result: PurchaseInfo?, payCallBackBean: PayCallBackBean?) {
                callback?.onSuccess(result?.data, payCallBackBean)
            }

            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                callback?.onPayStatus(PurchaseStatus.PAY_FAIL, payCallBackBean)
                callback?.onFail(code, failReason, payCallBackBean)
            }
        })
    }

    companion object {
        private const val TAG = "MiddlePayService"
    }
}
