/*
 * Clears the unread count and special-fate flag on unread sessions, writes them back and marks
 * their messages read, all on the IO dispatcher, then calls the optional callback on the main
 * thread.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.im.data.IMDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

internal fun ChatSessionListViewModel.markAllReadCoroutine(callback: (() -> Unit)?) {
    viewModelScope.launch(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        KLog.i("ChatSessionListViewModel", "markAllRead start $start")
        // When this returns null nothing is changed, but the callback below still runs.
        val sessionList = IMDataRepository.fetchUnreadSessionListWithUsers(lastUpdateTime = 0, limitNum = 200)
        if (sessionList != null) {
            sessionList.forEach {
                it.session.unReadNum = 0
                if (it.session.isSpecialFate == 1) {
                    // A session leaving special-fate state records now plus 8,640,000 ms in
                    // isSpecialFateLast; sessions that were not flagged keep their old value.
                    it.session.isSpecialFateLast = System.currentTimeMillis() + 8640000
                }
                it.session.isSpecialFate = 0
            }
            val sessions = sessionList.map { it.session }
            // Session rows are written before readMsgAndReceipt, which receives the full
            // session-with-users objects rather than the bare sessions.
            IMDataRepository.updateSessions(sessions.toTypedArray())
            IMDataRepository.readMsgAndReceipt(*(sessionList.toTypedArray()))
        }

        val end = System.currentTimeMillis()
        KLog.i("ChatSessionListViewModel", "markAllRead end $end interval = ${end - start}")
        // The callback is switched to Main, so callers can touch UI in it.
        withContext(Dispatchers.Main) {
            callback?.invoke()
        }
    }
}
