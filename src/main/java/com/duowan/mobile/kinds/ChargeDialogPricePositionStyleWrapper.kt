/*
 * Binds the ChargeDialogPricePositionStyle kind to the feature key
 * "findyou_charge_dialog_diamond_position" through LayerKindWrapper and registers two
 * implementation classes of it as variants.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.chargedialog.ChargeDialogDiamondAboveStyle
import com.dorvarex.velsanor.abtest.chargedialog.ChargeDialogDiamondBelowStyle
import com.dorvarex.velsanor.abtest.chargedialog.ChargeDialogPricePositionStyle

class ChargeDialogPricePositionStyleWrapper(
    storage: KindStorage,
    clz: Class<ChargeDialogPricePositionStyle>
) : LayerKindWrapper<ChargeDialogPricePositionStyle>(storage, "findyou_charge_dialog_diamond_position", 1, clz, 2, "充值弹窗钻石和价格展示位置Ab样式", "girgirandroid", "action") {

    /**
     * Each call pairs two integers with one implementation class. The key above must stay equal to
     * the one KindMapSyringeKINDSgirgirandroidKINDSabtest maps to this kind.
     */
    override fun registerVariants() {
        registerVariant(1, 0, ChargeDialogDiamondAboveStyle::class.java)
        registerVariant(2, 1, ChargeDialogDiamondBelowStyle::class.java)
    }
}
