/*
 * Looks up a session by uid in the local data source; the result may be null.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Session

internal suspend fun IMDataRepository.getSessionByUidBody(uid:Long): Session? {
    return localDataSouce.getSessionByUid(uid)
}
