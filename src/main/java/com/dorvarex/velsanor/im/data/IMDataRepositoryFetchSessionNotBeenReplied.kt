package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

suspend fun IMDataRepository.fetchSessionNotBeenReplied(lastUpdateTime: Long): List<RoomSession>? {
    KLog.logI(TAG, "fetchSessionNotBeenReplied")
    // Passing false picks sessions without a reply; lastUpdateTime passes through unchanged.
    return localDataSouce.getSessionListByHasReply(false, lastUpdateTime)
}
