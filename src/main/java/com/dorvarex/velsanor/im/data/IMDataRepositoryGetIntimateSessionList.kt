/*
 * Logs the call, then returns the intimate session list, with users, as read from the local data
 * source.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers

import tv.athena.klog.api.KLog

internal suspend fun IMDataRepository.getIntimateSessionListBody(): List<SessionWithUsers> {
    KLog.logI(TAG, "getIntimateSessionList")
    return localDataSouce.getIntimateSessionList()
}
