/*
 * Returns the online notice list exactly as the local data source reads it.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.OnlineNotice

internal suspend fun IMDataRepository.getOnlineNoticeListBody(): List<OnlineNotice> {
    return localDataSouce.getOnlineNoticeList()
}
