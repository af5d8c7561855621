package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import tv.athena.klog.api.KLog

suspend fun IMDataRepository.getSessionHistoryMsgs(uid: Long, limitNum: Int): List<Msg>? {
    KLog.logI(TAG,"getSessionHistoryMsgs $uid")
    // Only remote message types are queried, by value; an empty result becomes emptyList().
    return localDataSouce.getSessionHistoryMsgs(uid, getRemoteMsgTypeArray().map { it.value },limitNum)?.let { if(it.isEmpty()){ emptyList() }else{ it } }!!
}
