/*
 * Logs the uid and returns the local data source's nullable list of unreceived income messages
 * unchanged.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

import tv.athena.klog.api.KLog

internal suspend fun getUnReceivedIncomeMsgsBody(uid: Long) : List<Msg>? {
    KLog.info(IMDataRepository.TAG, "getUnReceivedIncomeMsgs $uid")
    return IMDataRepository.localDataSouce.getUnReceivedIncomeMsgs(uid)
}
