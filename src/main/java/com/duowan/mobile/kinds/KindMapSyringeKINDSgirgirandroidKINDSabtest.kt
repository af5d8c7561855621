/*
 * Fills the two lookup maps a KindMapSyringe is handed. featureMap goes from a feature key string
 * to its Kind interface, and wrapperMap goes from that interface to the wrapper class that handles
 * it. Five such pairs are added, one for each wrapper class in this package.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.dorvarex.velsanor.abtest.chargedialog.ChargeDialogPricePositionStyle
import com.dorvarex.velsanor.abtest.mainheartbeat.MainRecomStyleText
import com.dorvarex.velsanor.abtest.mainrecomdirectchat.MainRecomDirectChatText
import com.dorvarex.velsanor.abtest.mainstyle.TCDuiAiMainStyleABText
import com.dorvarex.velsanor.abtest.maintab.MainTabABTest

class KindMapSyringeKINDSgirgirandroidKINDSabtest : KindMapSyringe {
    /**
     * Uses put, so an entry already in either map under the same key is replaced, not kept. Each
     * key string here must equal the key the matching wrapper passes to LayerKindWrapper, or a
     * lookup by key and one through the wrapper will name different features.
     */
    override fun injectFeatureInto(
        featureMap: MutableMap<String, Class<out Kind>>,
        wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>
    ) {
        featureMap.put("findyou_main_style_tcduiai", TCDuiAiMainStyleABText::class.java)
        wrapperMap.put(
            TCDuiAiMainStyleABText::class.java,
            TCDuiAiMainStyleABTextWrapper::class.java
        )
        featureMap.put("findyou_main_recom_direct_chat", MainRecomDirectChatText::class.java)
        wrapperMap.put(
            MainRecomDirectChatText::class.java,
            MainRecomDirectChatTextWrapper::class.java
        )
        featureMap.put("findyou_main_tab_random_event", MainTabABTest::class.java)
        wrapperMap.put(MainTabABTest::class.java, MainTabABTestWrapper::class.java)
        // This key must match MainRecomStyleTextWrapper character for character, so keep both in
        // step if either is edited.
        featureMap.put("findyout_main_recom_heart_beat_sylte", MainRecomStyleText::class.java)
        wrapperMap.put(MainRecomStyleText::class.java, MainRecomStyleTextWrapper::class.java)
        featureMap.put(
            "findyou_charge_dialog_diamond_position",
            ChargeDialogPricePositionStyle::class.java
        )
        wrapperMap.put(
            ChargeDialogPricePositionStyle::class.java,
            ChargeDialogPricePositionStyleWrapper::class.java
        )
    }
}
