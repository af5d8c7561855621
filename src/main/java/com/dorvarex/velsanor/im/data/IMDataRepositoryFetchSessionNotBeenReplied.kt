/*
 * Logs the call, then asks the local data source for sessions with their users, passing false as
 * the has-reply flag along with lastUpdateTime.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers

import tv.athena.klog.api.KLog

internal suspend fun IMDataRepository.fetchSessionNotBeenRepliedBody(lastUpdateTime: Long): List<SessionWithUsers>? {
    KLog.logI(TAG, "fetchSessionNotBeenReplied")
    return localDataSouce.getSessionListByHasReply(false, lastUpdateTime)
}
