/*
 * Variant tagged 2 of the charge dialog price-position style: diamond shown below the price, with
 * its display name.
 */
package com.dorvarex.velsanor.abtest.chargedialog

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class ChargeDialogDiamondBelowStyle : ChargeDialogPricePositionStyle() {
    override fun getPosition(): Int {
        return ChargeDialogPricePositionStyle.diamondBelowPosition
    }

    override fun getName(): String {
        return "钻石在下价格在上样式"
    }
}
