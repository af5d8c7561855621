/*
 * Binds the MainTabABTest kind to the key "findyou_main_tab_random_event" through
 * LayerKindWrapper, with MainTabABContrast and MainTabABNew as its two variants.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.maintab.MainTabABContrast
import com.dorvarex.velsanor.abtest.maintab.MainTabABNew
import com.dorvarex.velsanor.abtest.maintab.MainTabABTest

class MainTabABTestWrapper(
    storage: KindStorage,
    clz: Class<MainTabABTest>
) : LayerKindWrapper<MainTabABTest>(storage, "findyou_main_tab_random_event", 1, clz, 2, "首页TAB分流，在线的人、房间列表", "girgirandroid", "action") {

    /**
     * Each call pairs two integers, here 1/0 and 2/1, with an implementation class of
     * MainTabABTest.
     */
    override fun registerVariants() {
        registerVariant(1, 0, MainTabABContrast::class.java)
        registerVariant(2, 1, MainTabABNew::class.java)
    }
}
