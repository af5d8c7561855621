package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

/**
 * Reads the local source's count directly, without loading the list.
 */
suspend fun IMDataRepository.getIntimateSessionListCount(): Int {
    KLog.logI(TAG, "getIntimateSessionListCount")
    return localDataSouce.getIntimateSessionListCount()
}
