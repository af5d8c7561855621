package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository
import kotlinx.coroutines.flow.collectLatest
import tv.athena.klog.api.KLog

class SessionMsgCountObserver(
    private val fragment: ChatFragment,
) {
    suspend fun run() {
        // Throws if model is null; a null flow skips collection. collectLatest cancels an
        // unfinished handler when a newer count arrives.
        IMDataRepository.getSessionRecieveMsgCountFlow(fragment.model!!.targetUid)?.collectLatest {
            KLog.i(fragment.TAG, "getSessionMsgCount $it")
            fragment.sessionMsgCount = it
            fragment.updateMsgCountBadge()
        }
    }
}
