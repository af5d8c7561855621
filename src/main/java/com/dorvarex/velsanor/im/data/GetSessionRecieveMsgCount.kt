/*
 * Logs the uid, then returns the local data source's received-message count for that session.
 */
package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

internal suspend fun getSessionRecieveMsgCountBody(uid: Long): Int {
    KLog.info(IMDataRepository.TAG, "getSessionRecieveMsgCount $uid")
    return IMDataRepository.localDataSouce.getSessionRecieveMsgCount(uid)
}
