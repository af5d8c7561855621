package com.dorvarex.velsanor.abtest.maintab

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind
import com.dorvarex.velsanor.abtest.api.MainTab

//首页TAB分流，在线的人、房间列表
@KindsLayer(layerId = "findyou_main_tab_random_event", name = "首页TAB分流，在线的人、房间列表", defaultTest = 1)
abstract class MainTabABTest : Kind {
    /** The tab the main page opens on. */
    abstract val value: MainTab
}
