/*
 * Asks the link repository whether a user may be invited into the current room and hands the
 * result to the callback on the main thread; a failure is wrapped in an InviteEnterRoomResp with
 * its error code and message.
 */
package com.duowan.voice.videochat

import com.duowan.voice.videochat.link.LinkRepository
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

internal suspend fun VideoChatServiceImpl.isShareRoomEnable(inviteeUid: Long, callback: ((Any?) -> Unit)?) {
    val sid = getRoomSid()
    // Zero means no room, so the callback is never invoked.
    if (sid == 0L) {
        KLog.i(tag, "sid is 0, return")
        return
    }
    val result = LinkRepository.inviteEnterRoom(inviteeUid, sid)
    // A null result likewise leaves the callback uncalled.
    if (result != null) {
        if (result is ServiceResult.Success) {
            KLog.i(tag, "isShareRoomEnable suc")
            withContext(Dispatchers.Main) {
                callback?.invoke(result.value)
            }
        } else if (result is ServiceResult.Failure) {
            KLog.i(tag, "isShareRoomEnable fail")
            withContext(Dispatchers.Main) {
                callback?.invoke(VelsanorLiveplay.InviteEnterRoomResp().apply {
                    code = result.errorCode
                    message = result.errorMessage
                })
            }
        }
    }
}
