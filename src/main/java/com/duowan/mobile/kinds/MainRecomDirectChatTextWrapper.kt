/*
 * Binds the MainRecomDirectChatText kind to the key "findyou_main_recom_direct_chat" through
 * LayerKindWrapper, with MainRecomProfiler and MainRecomDirectChat as its two variants.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.dorvarex.velsanor.abtest.mainrecomdirectchat.MainRecomDirectChat
import com.dorvarex.velsanor.abtest.mainrecomdirectchat.MainRecomDirectChatText
import com.dorvarex.velsanor.abtest.mainrecomdirectchat.MainRecomProfiler

class MainRecomDirectChatTextWrapper(
    storage: KindStorage,
    clz: Class<MainRecomDirectChatText>
) : LayerKindWrapper<MainRecomDirectChatText>(storage, "findyou_main_recom_direct_chat", 0, clz, 2, "首页推荐好友列表点击直接前往聊天测试", "girgirandroid", "action") {

    /**
     * Unlike some sibling wrappers, the first integers here start at 0. Their meaning, like that
     * of the constructor's numbers, lies in LayerKindWrapper.
     */
    override fun registerVariants() {
        registerVariant(0, 0, MainRecomProfiler::class.java)
        registerVariant(1, 1, MainRecomDirectChat::class.java)
    }
}
