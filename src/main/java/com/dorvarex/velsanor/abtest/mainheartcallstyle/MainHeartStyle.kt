/*
 * Variant tagged 2, the layer default, showing the heart-beat style; getStyleType returns 2.
 */
package com.dorvarex.velsanor.abtest.mainheartcallstyle

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(2)
class MainHeartStyle : MainHeartCallStyle() {

    override fun getName(): String {
        return "推荐好友列表展示心动样式"
    }

    override fun getStyleType(): Int {
        return 2
    }
}
