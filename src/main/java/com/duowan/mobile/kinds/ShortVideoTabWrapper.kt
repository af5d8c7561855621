/*
 * Declares the A/B test layer that picks the default short video tab under the key
 * short_video_tab.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.shortvideo.ShortVideoTab
import com.dorvarex.velsanor.abtest.shortvideo.ShortVideoTabList
import com.dorvarex.velsanor.abtest.shortvideo.ShortVideoTabPlay

class ShortVideoTabWrapper(storage: KindStorage, clz: Class<ShortVideoTab>) : LayerKindWrapper<ShortVideoTab>(
    storage,
    "short_video_tab", 0, clz, 2, "短视频默认tab",
    "girgirandroid", "action"
) {

    /**
     * Two variants are registered, the list tab and the play tab, each under its own pair of
     * numbers.
     */
    override fun registerKinds() {
        registerKind(0, 0, ShortVideoTabList::class.java)
        registerKind(1, 1, ShortVideoTabPlay::class.java)
    }
}
