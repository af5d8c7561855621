/*
 * Once user data arrives, inserts only the sessions whose sessionUid appears in the uid list; the
 * received user list itself is not used.
 */
package com.dorvarex.velsanor.im.ui.session

import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import kotlin.jvm.internal.Ref

internal class SyncUserIntimacyHotListCallback(private val sessions: Ref.ObjectRef<List<Session>>,
                                      private val insertUserUidList: Ref.ObjectRef<List<Long>>) : (List<User>) -> Unit {
    override fun invoke(it: List<User>) {
        // Both Ref holders are read when the callback runs, so values assigned after construction
        // are the ones used.
        val sessionsToInsert = sessions.element.filter { insertUserUidList.element.contains(it.sessionUid) }
        IMDataRepository.insertSession(*sessionsToInsert.toTypedArray())
    }
}
