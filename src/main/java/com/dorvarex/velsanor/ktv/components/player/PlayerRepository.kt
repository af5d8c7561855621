/*
 * Sends ktvPlayCenter requests for the room given by sid through RequestManager2, one reading its
 * current music info, one switching to the next song.
 */
package com.dorvarex.velsanor.ktv.components.player

import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.base.RequestManager2
import tv.athena.klog.api.KLog

object PlayerRepository {
    val TAG: String = "PlayerRepository"
fun fetchCurrentSingInfo(sid: Long, callback: ((KtvPlayCenter.GetRoomCurMusicInfoResp?) -> Unit)) {
    KLog.info(TAG, "fetchCurrentSingInfo sid = $sid.")
    RequestManager2.request(KtvPlayCenter.GetRoomCurMusicInfoReq().apply { this.sid = sid }, "getRoomCurMusicInfo", "ktvPlayCenter", KtvPlayCenter.GetRoomCurMusicInfoResp::class.java, {
		 // The callback runs before the log line and gets the response as delivered, which its
		 // type allows to be null.
		 callback(it) 
		 KLog.info(TAG, "fetchCurrentSingInfo make a request, response is $it. ")  
    })
}

/**
 * Only logs the reply, so callers get no result back.
 */
fun requestPlayNextSong(sid: Long) {
    KLog.info(TAG, "requestPlayNextSong")
    RequestManager2.request(KtvPlayCenter.SwitchNextMusicReq().apply { this.sid = sid }, "switchNextMusic", "ktvPlayCenter", KtvPlayCenter.SwitchNextMusicResp::class.java, {
        KLog.info(TAG, "requestPlayNextSong make a request, response is $it. ")
     })
}
}
