/*
 * Carries the data for an instant-message gift animation: gift count, gift details, animation URL,
 * gift type and sender and receiver IDs, all nullable with defaults, tagged IM_GIFT.
 */
package com.dorvarex.velsanor.revenue.api.gift

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class IMGiftSvgaInfo(var giftCount: Int? = 0,
                          var giftInfo: GiftInfo? = null,
                          var isOnlySvga: Boolean? = false,
                          var svgaUrl: String? = "",
                          var giftType: Int? = null,
                          var senderUid: Long? = 0L,
                          var receiverUid: Long? = 0L) : BaseSVGAInfo(), SlyMessage {
    /**
     * Fixed tag that sets this payload apart from other BaseSVGAInfo subclasses, such as
     * VipEntranceInfo.
     */
    override fun getType(): SVGAType = SVGAType.IM_GIFT
}
