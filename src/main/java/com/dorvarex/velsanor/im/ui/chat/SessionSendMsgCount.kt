/*
 * Copies each new sent-message count for the target user's session into
 * sessionSendMsgCountLiveData, suspending while the flow emits.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

internal suspend fun ChatBusinessViewModel.collectSessionSendMsgCount() {
    // A null flow ends the function at once.
    val flow = IMDataRepository.getSessionSendMsgCountFlow(targetUid)?.distinctUntilChanged() ?: return
    flow.collect { count ->
        KLog.i("ChatBusinessViewModel", "getSessionSendMsgCount $count")
        // LiveData's value setter requires the main thread.
        withContext(Dispatchers.Main) {
            sessionSendMsgCountLiveData.value = count
        }
    }
}
