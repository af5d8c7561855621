/*
 * Variant tagged 1 of the charge dialog price-position style: diamond shown above the price, with
 * its display name.
 */
package com.dorvarex.velsanor.abtest.chargedialog

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class ChargeDialogDiamondAboveStyle : ChargeDialogPricePositionStyle() {
    override fun getPosition(): Int {
        return ChargeDialogPricePositionStyle.diamondAbovePosition
    }

    override fun getName(): String {
        return "钻石在上价格在下样式"
    }
}
