/*
 * Variant tagged 1 of the recommended-friends style layer; isHeartBeatStyle returns true to select
 * the heart-beat style.
 */
package com.dorvarex.velsanor.abtest.mainheartbeat

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class MainRecomHeartBeatStyle : MainRecomStyleText() {

    override fun getName(): String {
        return "推荐好友列表展示心动样式"
    }

    override fun isHeartBeatStyle(): Boolean {
        return true
    }

}
