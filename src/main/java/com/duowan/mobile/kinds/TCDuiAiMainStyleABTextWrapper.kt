/*
 * Binds the TCDuiAiMainStyleABText kind to the key "findyou_main_style_tcduiai" through
 * LayerKindWrapper, with TCDuiAiMainStyleA and TCDuiAiMainStyleB as its two variants.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.mainstyle.TCDuiAiMainStyleA
import com.dorvarex.velsanor.abtest.mainstyle.TCDuiAiMainStyleABText
import com.dorvarex.velsanor.abtest.mainstyle.TCDuiAiMainStyleB

class TCDuiAiMainStyleABTextWrapper(
    storage: KindStorage,
    clz: Class<TCDuiAiMainStyleABText>
) : LayerKindWrapper<TCDuiAiMainStyleABText>(storage, "findyou_main_style_tcduiai", 2, clz, 2, "首页推荐页abtext", "girgirandroid", "action") {

    /**
     * Each call pairs two integers with a class. The key must match the one
     * KindMapSyringeKINDSgirgirandroidKINDSabtest maps to this kind.
     */
    override fun registerVariants() {
        registerVariant(1, 0, TCDuiAiMainStyleA::class.java)
        registerVariant(2, 1, TCDuiAiMainStyleB::class.java)
    }
}
