// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the extra data a
// pay or gift callback carries (order id, trace id, channel result code).
package com.yy.mobile.framework.revenuesdk.baseapi

class PayCallBackBean {
    var orderId: String? = null
    var chOrderid: String? = null
    var productId: String? = null
    var traceId: String? = null
    var resultCode: Int = 0
    var payChannelRequestSuccess: Boolean = false

    override fun toString(): String =
        "PayCallBackBean(orderId=$orderId, chOrderid=$chOrderid, productId=$productId, traceId=$traceId, resultCode=$resultCode, " +
            "payChannelRequestSuccess=$payChannelRequestSuccess)"
}
