/*
 * Deletes sessions that the repository reports as timed out for the given number of minutes. The
 * lookup and the delete run on the IO dispatcher, and the optional callback runs after the delete
 * completes.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.viewModelScope

import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.task.TaskType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tv.athena.klog.api.KLog

fun ChatSessionListViewModel.deleteTimeoutSessions(minute: Int, successCallback: (() -> Unit)?) {
    viewModelScope.launch(Dispatchers.IO) {
        IMDataRepository.getTimeoutSessions(minute)?.also { sessions ->
            KLog.i("ChatSessionListViewModel", "getTimeoutSessions sessions ${sessions.size}")
            // When the lookup returns null or an empty list, nothing is deleted and
            // successCallback is never called.
            if (sessions.size > 0) {
                IMDataRepository.deleteSessions(sessions.toTypedArray(), TaskType.DELETE) {
                    // The repository's completion lambda is re-launched on the main dispatcher, so
                    // successCallback runs on the main thread whichever thread finished the
                    // delete.
                    viewModelScope.launch(Dispatchers.Main) {
                        KLog.i("ChatSessionListViewModel", "deleteTimeoutSessions success")
                        successCallback?.invoke()
                    }
                }
            }
        }
    }
}
