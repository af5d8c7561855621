package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.TextInfo

class KeyboardOutSendAction(
    private val fragment: ChatFragment,
    private val text: String,
) : () -> Unit {
    /**
     * Invoked when a parameterless lambda is called.
     */
    override fun invoke() {
        // 发消息
        val msg = Msg(fragment.model?.targetUid ?: 0L).apply {
            textInfo = TextInfo(text)
        }
        fragment.model?.sendMsg(msg, true, KeyboardSendSuccessHandler, KeyboardSendErrorHandler)
    }
}
