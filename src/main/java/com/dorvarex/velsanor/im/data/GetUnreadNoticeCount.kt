/*
 * Delegates straight to the local data source's unread notice count, without logging.
 */
package com.dorvarex.velsanor.im.data

internal suspend fun getUnreadNoticeCountBody() = IMDataRepository.localDataSouce.getUnreadNoticeCount()
