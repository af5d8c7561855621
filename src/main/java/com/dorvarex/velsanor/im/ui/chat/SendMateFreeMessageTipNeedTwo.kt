/*
 * Always inserts the first free-message system tip for the chat partner, without checking the
 * session, and stores the insert result in flippedChatLoaded.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository

internal suspend fun sendMateFreeMessageTipNeedTwo(viewModel: ChatBusinessViewModel) {
    viewModel.flippedChatLoaded = IMDataRepository.mFreeMessageRepository.insertFirstSystemMsg(viewModel.targetUid)
}
