/*
 * Logs the call, then returns the local data source's count of intimate sessions.
 */
package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

internal suspend fun IMDataRepository.getIntimateSessionListCountBody(): Int {
    KLog.logI(TAG, "getIntimateSessionListCount")
    return localDataSouce.getIntimateSessionListCount()
}
