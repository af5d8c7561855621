package com.dorvarex.velsanor.im.data

/**
 * Returns the local source's list as is, with no logging.
 */
suspend fun IMDataRepository.getOnlineNoticeList(): List<RoomUserOnLinePage.User> {
    return localDataSouce.getOnlineNoticeList()
}
