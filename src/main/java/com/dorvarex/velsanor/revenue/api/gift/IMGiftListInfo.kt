/*
 * A SlyMessage carrying a mutable, nullable list of IMGiftSvgaInfo entries, empty by default as
 * null.
 */
package com.dorvarex.velsanor.revenue.api.gift

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class IMGiftListInfo(
    var giftInfoList: MutableList<IMGiftSvgaInfo>? = null
) : SlyMessage
