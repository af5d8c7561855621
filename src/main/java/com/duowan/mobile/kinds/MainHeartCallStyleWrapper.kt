/*
 * Declares the A/B test layer that chooses the call or heart entry style on the home
 * recommended-friends list, binding its experiment key to two concrete variant classes.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.mainheartcallstyle.MainCallStyle
import com.dorvarex.velsanor.abtest.mainheartcallstyle.MainHeartCallStyle
import com.dorvarex.velsanor.abtest.mainheartcallstyle.MainHeartStyle

class MainHeartCallStyleWrapper(storage: KindStorage, clz: Class<MainHeartCallStyle>) :
    LayerKindWrapper<MainHeartCallStyle>(
        storage,
        "findyou_heart_or_call_style", 2, clz, 2,
        "首页推荐好友列表是否显示拨打入口",
        "girgirandroid", "action"
    ) {

    /**
     * Each registration ties a pair of numbers to one variant class, here the call style and the
     * heart style.
     */
    override fun registerKinds() {
        registerKind(1, 0, MainCallStyle::class.java)
        registerKind(2, 1, MainHeartStyle::class.java)
    }
}
