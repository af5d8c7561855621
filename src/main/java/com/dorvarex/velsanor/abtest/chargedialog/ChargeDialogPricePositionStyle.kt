/*
 * Kinds layer for where the charge dialog places the diamond and the price. Variants return a
 * position from getPosition. The companion exposes the two ChargeDialogPricePos positions as plain
 * ints, and ABTestServiceImpl uses the "above" one before init.
 */
package com.dorvarex.velsanor.abtest.chargedialog

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind
import com.dorvarex.velsanor.abtest.api.ChargeDialogPricePos

@KindsLayer(
    defaultTest = 1,
    layerId = "findyou_charge_dialog_diamond_position",
    name = "充值弹窗钻石和价格展示位置Ab样式"
)
abstract class ChargeDialogPricePositionStyle : Kind {

    abstract fun getPosition(): Int

    companion object {
        val diamondBelowPosition = ChargeDialogPricePos.STYLE_DIAMOND_BELOW.position
        val diamondAbovePosition = ChargeDialogPricePos.STYLE_DIAMOND_ABOVE.position
    }

}
