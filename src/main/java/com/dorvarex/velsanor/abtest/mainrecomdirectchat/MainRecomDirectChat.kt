/*
 * Variant with test id 1 of the direct-chat layer; it returns true, so a click opens chat.
 */
package com.dorvarex.velsanor.abtest.mainrecomdirectchat

import com.duowan.mobile.main.annotation.KindsItemTest

@KindsItemTest(1)
class MainRecomDirectChat : MainRecomDirectChatText() {

    override fun getName(): String = "男性首页推荐用户点击直接前往聊天"

    override fun isDirectChat(): Boolean = true
}
