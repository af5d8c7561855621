package com.dorvarex.velsanor.im.data

/**
 * Passes the local source's nullable result through unchanged.
 */
suspend fun IMDataRepository.getSessionByUid(uid:Long): RoomSession? {
    return localDataSouce.getSessionByUid(uid)
}
