package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

/**
 * Returns uids rather than sessions, straight from the local source.
 */
suspend fun IMDataRepository.getIntimateSessionList(): List<Uid> {
    KLog.logI(TAG, "getIntimateSessionList")
    return localDataSouce.getIntimateSessionList()
}
