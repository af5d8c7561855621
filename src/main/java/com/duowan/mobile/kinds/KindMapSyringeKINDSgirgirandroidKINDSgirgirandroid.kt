/*
 * Registers this module's two A/B layers in the maps a KindMapSyringe receives: each layer's
 * string key maps to its Kind base class, and that class maps to the wrapper class that holds its
 * stored value.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.dorvarex.velsanor.abtest.mainheartcallstyle.MainHeartCallStyle
import com.dorvarex.velsanor.abtest.shortvideo.ShortVideoTab

/**
 * The layers of the app module: the short-video default tab and the recommend list's call style.
 */
class KindMapSyringeKINDSgirgirandroidKINDSgirgirandroid : KindMapSyringe {
    /**
     * Only adds entries. A key or class that is already present is replaced, because these are
     * plain MutableMap puts.
     */
    override fun injectFeatureInto(
        featureMap: MutableMap<String, Class<out Kind>>,
        wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>
    ) {
        // The wrapper classes are not imported, so they resolve from this same
        // com.duowan.mobile.kinds package.
        featureMap.put("short_video_tab", ShortVideoTab::class.java)
        wrapperMap.put(ShortVideoTab::class.java, ShortVideoTabWrapper::class.java)
        featureMap.put("findyou_heart_or_call_style", MainHeartCallStyle::class.java)
        wrapperMap.put(MainHeartCallStyle::class.java, MainHeartCallStyleWrapper::class.java)
    }
}
