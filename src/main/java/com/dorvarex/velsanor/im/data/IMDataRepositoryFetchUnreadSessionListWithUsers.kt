package com.dorvarex.velsanor.im.data

/**
 * Reads only the local source; both arguments pass through unchanged.
 */
suspend fun IMDataRepository.fetchUnreadSessionListWithUsers(lastUpdateTime: Long, limitNum: Int): List<RoomSession> {
    return localDataSouce.getUnreadSessionListWithUsers(lastUpdateTime, limitNum)
}
