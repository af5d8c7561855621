/*
 * Hands lastUpdateTime and limitNum straight to the local data source and returns its unread
 * sessions with their users.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers

internal suspend fun IMDataRepository.fetchUnreadSessionListWithUsersBody(lastUpdateTime: Long, limitNum: Int): List<SessionWithUsers> {
    return localDataSouce.getUnreadSessionListWithUsers(lastUpdateTime, limitNum)
}
