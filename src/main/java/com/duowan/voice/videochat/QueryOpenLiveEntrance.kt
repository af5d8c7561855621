/*
 * Queries the open-live entrance from the link repository and passes the outcome to the callback
 * on the main thread, with a failure becoming a QueryOpenLiveEntranceResp that carries only the
 * error code.
 */
package com.duowan.voice.videochat

import com.duowan.voice.videochat.link.LinkRepository
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

internal suspend fun VideoChatServiceImpl.queryOpenLiveEntrance(callback: ((Any?) -> Unit)?) {
    val result = LinkRepository.queryOpenLiveEntrance()
    // On a null result the callback is never called.
    if (result != null) {
        if (result is ServiceResult.Success) {
            KLog.i(tag, "queryOpenLiveEntrance suc")
            withContext(Dispatchers.Main) {
                callback?.invoke(result.value)
            }
        } else if (result is ServiceResult.Failure) {
            KLog.i(tag, "queryOpenLiveEntrance fail")
            withContext(Dispatchers.Main) {
                // Only the code is set; the failure's message is dropped.
                callback?.invoke(VelsanorLiveplay.QueryOpenLiveEntranceResp().also {
                    it.code = result.errorCode
                })
            }
        }
    }
}
