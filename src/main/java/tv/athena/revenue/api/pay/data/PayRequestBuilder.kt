/*
 * Gathers pay settings in mutable properties, including subscription type, charge source, currency
 * and extras, while token and payChannel stay read-only at null and empty.
 */
package tv.athena.revenue.api.pay.data

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.IToken
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import tv.athena.revenue.api.pay.IMiddlePayService

/**
 * The pay request build
 */
class PayRequestBuilder {

    var appId: Int = 0

    var extras: Map<String, Any>? = null

    val token: IToken? = null

    /**
     * Takes a String result, unlike the PayOrderResult callback of PayRequest.
     */
    var callback: IPayCallback<String>? = null

    /**
     * Has no default: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productInfo: ProductInfo
    var userId: Long = 0L
    var useChannel: Int = 0

    /**
     * Same rule as productInfo: assign before any read.
     */
    lateinit var activity: Activity

    var payType: PayType = PayType.GOOGLE_PLAY

    var orderId: String = ""

    var subscriptType: IMiddlePayService.SubscriptType =
        IMiddlePayService.SubscriptType.NORMAL_CHARGE

    var chargeSource: IMiddlePayService.ChargeSource =
        IMiddlePayService.ChargeSource.WALLET_CHARGE

    val payChannel: String = ""

    var currency: String = ""

}
