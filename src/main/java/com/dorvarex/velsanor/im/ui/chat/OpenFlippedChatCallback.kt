/*
 * Handles the reply to an open-flipped-chat request. On success it marks the current session as
 * flipped, in memory and in storage. On failure it passes the error code to callback.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.data.IMDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenFlippedChatCallback(
        private val viewModel: ChatBusinessViewModel,
        private val callback: ((Int) ->Unit)?
) : IDataCallback<FindYouPrivilege.OpenFlippedChatResp> {
    override fun onDataLoaded(data: FindYouPrivilege.OpenFlippedChatResp) {
        handleOpenFlippedChatResp(data!!)
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        callback?.invoke(errorCode)
    }

    fun handleOpenFlippedChatResp(result: FindYouPrivilege.OpenFlippedChatResp) {
        // The column update runs on an IO coroutine while callback gets 0 at once, so the caller
        // may hear of success before the write. With no current session, nothing is stored.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.sessionLiveData?.value?.session?.apply {
                this.isFlipped = true
                IMDataRepository.updateSessionColumn(this, arrayOf("isFlipped"), arrayOf<Any>(true))
            }
        }
        callback?.invoke(0)
    }
}
