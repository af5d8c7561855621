package com.dorvarex.velsanor.im.data

import tv.athena.klog.api.KLog

/**
 * Logs the uid, then returns whatever the local data source yields.
 */
internal suspend fun getValidAndUnReceivedGiftMsgs(uid: Long): List<ChatRecord> {
    KLog.info(IMDataRepository.TAG, "getValidAndUnReceivedGiftMsgs $uid")
    return IMDataRepository.localDataSouce.getValidAndUnReceivedGiftMsgs(uid)
}
