/*
 * Sends the last message through the remote source. On success or failure it hands the remaining
 * prefix back to the repository, so [a, b, c] goes out as c, b, a.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import tv.athena.klog.api.KLog

internal fun sendRemoteChangeStatusMsgBody(msgs: List<Msg>) {
    KLog.i(IMDataRepository.TAG, "sendRemoteChangeStatusMsg sendMsg" + msgs.last())
    IMDataRepository.remotelDataSouce?.sendMsg(msgs.last(), null, {
        if (msgs.size > 1) IMDataRepository.sendRemoteChangeStatusMsg(msgs.subList(0, msgs.size - 1))
    }, {
        if (msgs.size > 1) IMDataRepository.sendRemoteChangeStatusMsg(msgs.subList(0, msgs.size - 1))
    })
}
