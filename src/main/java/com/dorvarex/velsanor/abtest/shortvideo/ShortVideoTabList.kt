/*
 * Variant tagged 0, the layer default, selecting the short-video list; isPlayPage returns false.
 */
package com.dorvarex.velsanor.abtest.shortvideo

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(0)
class ShortVideoTabList : ShortVideoTab() {
    override fun getName(): String {
        return "短视频列表"
    }

    override fun isPlayPage(): Boolean {
        return false
    }
}
