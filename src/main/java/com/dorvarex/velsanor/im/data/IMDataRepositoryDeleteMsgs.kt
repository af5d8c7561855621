/*
 * Deletes every message in the given array through the local data source in one call.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

internal suspend fun IMDataRepository.deleteMsgsBody(msgs: Array<Msg>) {
    localDataSouce.deleteMsg(*msgs)
}
