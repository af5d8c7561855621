package tv.athena.revenue.impl

import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.revenue.api.pay.data.MutablePayRequest
import tv.athena.revenue.api.pay.data.PayRequestBuilder

/**
 * The middle pay service. The product list comes from the revenue backend (answered by the
 * backend stand-in: success, no product); a pay request goes to the app pay service of its app id.
 */
class MiddlePayService(private val revenueService: IRevenueService) : IMiddlePayService {

    override fun queryProductList(params: QueryCurrencyReqParams, callback: IResult<ProductListResult>) {
        KLog.i(TAG, "queryProductList uid=${params.uid} currencyType=${params.currencyType} usedChannel=${params.usedChannel}")
        callback.onSuccess(ProductListResult(), PayCallBackBean())
    }

    override fun payWithProductInfo(request: PayRequestBuilder) {
        KLog.i(TAG, "payWithProductInfo appId=${request.appId} payType=${request.payType} product=${request.productInfo}")
        revenueService.getRevenue(request.appId).getAppPayService()
            ?.requestPay(request.activity, request.payType, request.productInfo, request.callback)
    }

    override fun payWithProducts(request: MutablePayRequest) {
        KLog.i(TAG, "payWithProducts appId=${request.appId} payType=${request.payType} product=${request.productInfo}")
        revenueService.getRevenue(request.appId).getAppPayService()
            ?.requestPay(request.activity, request.payType, request.productInfo, request.callback)
    }

    companion object {
        private const val TAG = "MiddlePayService"
    }
}
