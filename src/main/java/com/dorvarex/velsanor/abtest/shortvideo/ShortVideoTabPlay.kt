/*
 * Variant tagged 1 selecting the short-video play page; isPlayPage returns true.
 */
package com.dorvarex.velsanor.abtest.shortvideo

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class ShortVideoTabPlay : ShortVideoTab() {
    override fun getName(): String {
        return "短视频播放页"
    }

    override fun isPlayPage(): Boolean {
        return true
    }
}
