/*
 * Inserts the first free-message system tip for the chat partner when there is no session yet or
 * the session has sent no messages, and stores the insert result in flippedChatLoaded.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository

internal suspend fun sendMateFreeMessageTipNeedOne(viewModel: ChatBusinessViewModel) {
    IMDataRepository.getSessionByUid(viewModel.targetUid)?.run {
        // When sendMsgNum is greater than zero, flippedChatLoaded keeps its previous value.
        if (this.sendMsgNum == 0) {//会话里还没发过消息时才插入
            viewModel.flippedChatLoaded = IMDataRepository.mFreeMessageRepository.insertFirstSystemMsg(viewModel.targetUid)
        }
    } ?: run {
        //这里要首次进入，插入系统消息
        viewModel.flippedChatLoaded = IMDataRepository.mFreeMessageRepository.insertFirstSystemMsg(viewModel.targetUid)
    }
}
