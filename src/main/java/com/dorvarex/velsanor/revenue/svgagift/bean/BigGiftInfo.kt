/*
 * Wraps a gift broadcast so it can be queued as an animation whose type is always BIG_GIFT.
 */
package com.dorvarex.velsanor.revenue.svgagift.bean

import com.dorvarex.velsanor.revenue.api.gift.BaseSVGAInfo
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo

class BigGiftInfo(
        val giftBroInfo: GiftBroInfo
): BaseSVGAInfo() {

    override fun getType(): SVGAType {
        return SVGAType.BIG_GIFT
    }
}
