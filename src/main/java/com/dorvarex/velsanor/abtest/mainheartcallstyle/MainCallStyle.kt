/*
 * Variant tagged 1 showing a call entry in the recommended-friends list; getStyleType returns 1.
 */
package com.dorvarex.velsanor.abtest.mainheartcallstyle

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class MainCallStyle : MainHeartCallStyle() {

    override fun getName(): String {
        return "推荐好友列表展示拨打入口样式"
    }

    override fun getStyleType(): Int {
        return 1
    }
}
