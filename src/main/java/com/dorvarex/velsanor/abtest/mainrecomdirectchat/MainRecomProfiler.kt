/*
 * Variant with test id 0 of the direct-chat layer. It returns false, so a click opens the profile
 * page.
 */
package com.dorvarex.velsanor.abtest.mainrecomdirectchat

import com.duowan.mobile.main.annotation.KindsItemTest

/**
 * 点击直接前往资料页
 */
@KindsItemTest(0)
class MainRecomProfiler : MainRecomDirectChatText() {

    override fun getName(): String = "男性首页推荐用户点击直接前往资料页"

    override fun isDirectChat(): Boolean = false
}
