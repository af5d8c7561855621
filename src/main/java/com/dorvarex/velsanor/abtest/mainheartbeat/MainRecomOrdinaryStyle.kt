/*
 * Variant tagged 0, the layer default, whose isHeartBeatStyle returns false to keep the ordinary
 * recommended-friends style.
 */
package com.dorvarex.velsanor.abtest.mainheartbeat

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(0)
class MainRecomOrdinaryStyle : MainRecomStyleText() {

    override fun getName(): String {
        return "推荐好友展示普通样式"
    }

    override fun isHeartBeatStyle(): Boolean {
        return false
    }

}
