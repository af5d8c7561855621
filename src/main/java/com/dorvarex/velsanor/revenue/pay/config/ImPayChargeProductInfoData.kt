/*
 * Holds the two charge products used for in-app payment: one for a first recharge, one for later
 * recharges.
 */
package com.dorvarex.velsanor.revenue.pay.config

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo

@DontProguardClass
class ImPayChargeProductInfoData(
    /**
     * 首次充值
     */
    val firstOpen: ProductInfo,
    /**
     * 非首次充值
     */
    val nofirstOpen: ProductInfo
)
