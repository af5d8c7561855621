/*
 * Brings the guard flag of the given sessions to the requested value. It loads them locally, keeps
 * only those whose flag differs, sets it to 1 or 0, and queues one update task instead of writing
 * directly.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.task.RoomSessionTask
import com.dorvarex.velsanor.im.data.task.TaskType
import tv.athena.klog.api.KLog

internal fun upDataGuardStatusBody(ids: ArrayList<Long>, guard: Boolean) {
    KLog.i(IMDataRepository.TAG, "start upData user guard status " + ids + " status " + guard)
    var sessions = IMDataRepository.localDataSouce.getSessions(ids) as ArrayList<Session>
    var list = ArrayList<Session>()
    sessions.forEach {
        // Compares as 0 or 1, so guard true on an already-guarded session skips it.
        if ((if (it.isGuardStatus()) 1 else 0) != if (guard) 1 else 0) {
            it.guardStatus = if (guard) 1 else 0
            list.add(it)
        }
    }
    if (list.isNotEmpty()) {
        KLog.i(IMDataRepository.TAG, "need upData user guard status size : " + list.size)
        IMDataRepository.offerTask(RoomSessionTask(list.toTypedArray(), TaskType.UPDATE))
    }
}
