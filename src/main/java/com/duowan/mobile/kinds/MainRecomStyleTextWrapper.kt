/*
 * Binds the MainRecomStyleText kind to the key "findyout_main_recom_heart_beat_sylte" through
 * LayerKindWrapper, with MainRecomOrdinaryStyle and MainRecomHeartBeatStyle as its two variants.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.mainheartbeat.MainRecomHeartBeatStyle
import com.dorvarex.velsanor.abtest.mainheartbeat.MainRecomOrdinaryStyle
import com.dorvarex.velsanor.abtest.mainheartbeat.MainRecomStyleText

class MainRecomStyleTextWrapper(
    storage: KindStorage,
    clz: Class<MainRecomStyleText>
) : LayerKindWrapper<MainRecomStyleText>(storage, "findyout_main_recom_heart_beat_sylte", 0, clz, 2, "首页推荐好友列表是否显示心动新样式", "girgirandroid", "action") {

    /**
     * Each call pairs two integers with a class. The same key is also written out in
     * KindMapSyringeKINDSgirgirandroidKINDSabtest and must match it.
     */
    override fun registerVariants() {
        registerVariant(0, 0, MainRecomOrdinaryStyle::class.java)
        registerVariant(1, 1, MainRecomHeartBeatStyle::class.java)
    }
}
