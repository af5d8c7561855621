/*
 * Carries the settings of one pay call in properties that start at zero, empty strings, null or
 * GOOGLE_PLAY until set.
 */
package tv.athena.revenue.api.pay.data

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.IToken
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo

/**
 * The pay request
 */
class MutablePayRequest {

    var appId: Int = 0
    var timestamp: Long = 0L
    var expireTime: Long = 0L

    val token: IToken? = null

    var callback: IPayCallback<String>? = null

    /**
     * Has no default: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var productInfo: ProductInfo
    var userId: Long = 0L

    /**
     * Same rule as productInfo: assign before any read.
     */
    lateinit var activity: Activity

    var payType: PayType = PayType.GOOGLE_PLAY

    var orderId: String = ""

    val sessionId: String = ""

    val channelName: String = ""

    val payChannel: String = ""

    val currency: String = ""

}
