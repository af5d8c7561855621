/*
 * Describes one pay call, where every property except productInfo and activity is a read-only val
 * kept at its default, such as NORMAL_CHARGE and WALLET_CHARGE.
 */
package tv.athena.revenue.api.pay.data

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.IToken
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.PayOrderResult
import tv.athena.revenue.api.pay.IMiddlePayService

/**
 * The Pay request to pay.
 */
class PayRequest {

    val appId: Int = 0

    val token: IToken? = null

    /**
     * Reports a PayOrderResult, unlike the String callbacks of MutablePayRequest and
     * PayRequestBuilder.
     */
    val callback: IPayCallback<PayOrderResult>? = null

    val extras: Map<String, Any>? = null

    /**
     * Has no default, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productInfo: ProductInfo

    val userId: Long = 0L

    val useChannel: Int = 0

    /**
     * Same rule as productInfo: assign before any read.
     */
    lateinit var activity: Activity

    val payType: PayType = PayType.GOOGLE_PLAY

    val orderId: String = ""

    val subscriptType: IMiddlePayService.SubscriptType =
        IMiddlePayService.SubscriptType.NORMAL_CHARGE

    val chargeSource: IMiddlePayService.ChargeSource =
        IMiddlePayService.ChargeSource.WALLET_CHARGE

    val payChannel: String = ""

    val sessionId: String = ""

}
