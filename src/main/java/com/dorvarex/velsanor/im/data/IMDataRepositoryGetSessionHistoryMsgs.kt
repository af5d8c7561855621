/*
 * Loads stored history messages for one uid's session, limited to the remote message types and
 * limitNum.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import tv.athena.klog.api.KLog

internal suspend fun IMDataRepository.getSessionHistoryMsgsBody(uid: Long, limitNum: Int): List<Msg>? {
    KLog.logI(TAG,"getSessionHistoryMsgs $uid")
    // If the data source returns null, the !! throws NullPointerException, so callers never
    // receive null despite the nullable return type.
    return localDataSouce.getSessionHistoryMsgs(uid, remoteMsgTypeArray.map { it.value },limitNum)?.let { if(it.isEmpty()){ emptyList() }else{ it } }!!
}
