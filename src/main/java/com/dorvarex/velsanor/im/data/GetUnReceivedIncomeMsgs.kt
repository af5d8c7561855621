package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

/**
 * Logs the uid, then returns the local data source's records unchanged.
 */
internal suspend fun getUnReceivedIncomeMsgs(uid: Long) : List<ChatRecord> {
    KLog.info(IMDataRepository.TAG, "getUnReceivedIncomeMsgs $uid")
    return IMDataRepository.localDataSouce.getUnReceivedIncomeMsgs(uid)
}
