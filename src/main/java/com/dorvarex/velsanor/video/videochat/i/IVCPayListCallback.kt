package com.dorvarex.velsanor.video.videochat.i

import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo

/**
 * A recharge item was picked in a call's recharge list.
 */
interface IVCPayListCallback {

    fun click1v1PayItem(info: ProductInfo)
}
