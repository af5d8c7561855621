package com.dorvarex.velsanor.im.ui.chat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewSizeUtil

class KeyboardOutTextListener(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        // 保存输入内容
        fragment.saveInputText(text)
        // 执行操作,发消息等操作
        fragment.runAfterInput(KeyboardOutSendAction(fragment, text))
        // 恢复键盘占位
        ViewSizeUtil.setBottomMargin(fragment.findCachedViewById(R.id.rv_chat) as ChatRecyclerView?, 0f)
    }
}
