/*
 * Sets a session's isTop flag to the opposite of hasBeenTop and saves the session through the
 * repository.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.IMDataRepository
import tv.athena.klog.api.KLog

internal suspend fun toggleSessionTop(hasBeenTop: Boolean, uid: Long) {
    // For example, hasBeenTop false gives a target of 1, and true gives 0.
    val toStateIsTop = if (!hasBeenTop) 1 else 0
    val session = IMDataRepository.getSessionByUid(uid)
    session?.let {
        // A session already at the target is left unsaved; an unknown uid does nothing.
        if (it.isTop == toStateIsTop) {
            KLog.i("ChatBusinessViewModel", "makeTargetSessionTop but session $uid has been $toStateIsTop. ignored")
        } else {
            it.isTop = toStateIsTop
            IMDataRepository.insertSession(it)
        }
    }
}
