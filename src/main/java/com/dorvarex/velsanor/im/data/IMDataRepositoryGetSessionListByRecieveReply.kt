/*
 * Logs the hasRecieveReply flag, passes it to the local data source and returns its session list,
 * which may be null.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Session

import tv.athena.klog.api.KLog

internal suspend fun IMDataRepository.getSessionListByRecieveReplyBody(
    hasRecieveReply: Boolean
) : List<Session>? {
    KLog.logI(TAG, "getSessionListByRecieveReply $hasRecieveReply")
    return localDataSouce.getSessionListByRecieveReply(hasRecieveReply)
}
