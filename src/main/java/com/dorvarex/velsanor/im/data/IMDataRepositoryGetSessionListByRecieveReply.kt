package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

suspend fun IMDataRepository.getSessionListByRecieveReply(
    hasRecieveReply: Boolean
) : List<RoomSession>? {
    // Logs the flag so each query's filter appears in the log.
    KLog.logI(TAG, "getSessionListByRecieveReply $hasRecieveReply")
    return localDataSouce.getSessionListByRecieveReply(hasRecieveReply)
}
