/*
 * Copies the intimacy from a UserIntimacy notice into the intimateValue column of the session for
 * that uid; if there is no such session, nothing is written.
 */
package com.dorvarex.velsanor.im.ui.session

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Session

internal suspend fun ChatSessionListViewModel.updateSessionIntimateValue(userIntimacy: VelsanorNotice.UserIntimacy) {

    val session = IMDataRepository.getSessionByUid(userIntimacy.targetUid)
    session?.let {
        // Only this single column is updated, with the intimacy value narrowed by toInt().
        IMDataRepository.updateSessionColumn(session,
            arrayOf(Session::intimateValue.name),
            arrayOf<Any>(userIntimacy.intimacy.toInt()))
    }
}
