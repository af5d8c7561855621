/*
 * Kinds layer that decides where a click on a recommended user leads. Its defaultTest is 0, the id
 * that MainRecomProfiler carries.
 */
package com.dorvarex.velsanor.abtest.mainrecomdirectchat

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

@KindsLayer(
    name = "首页推荐好友列表点击直接前往聊天测试",
    layerId = "findyou_main_recom_direct_chat",
    defaultTest = 0
)
abstract class MainRecomDirectChatText : Kind {
    abstract fun isDirectChat(): Boolean
}
