/*
 * Logs the uid and returns the local data source's non-null list of valid gift messages not yet
 * received.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

import tv.athena.klog.api.KLog

internal suspend fun getValidAndUnReceivedGiftMsgsBody(uid: Long): List<Msg> {
    KLog.info(IMDataRepository.TAG, "getValidAndUnReceivedGiftMsgs $uid")
    return IMDataRepository.localDataSouce.getValidAndUnReceivedGiftMsgs(uid)
}
