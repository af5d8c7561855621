/*
 * Connects a protocol reply to coroutine code. On every path, the continuation held by the
 * ContinuationCallback is resumed with a Long-keyed intimacy map, provided that continuation is
 * set.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ContinuationCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import kotlin.coroutines.resume
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class UserIntimacyMapCallback(
    private val holder: ContinuationCallback<Map<Long, VelsanorNotice.UserIntimacy>>
) : ProtocolService.CallBack<VelsanorNotice.GetUserIntimacyMapResp> {
    override fun get() = VelsanorNotice.GetUserIntimacyMapResp()
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.GetUserIntimacyMapResp>) {
        val result = response.message
        KLog.i("ChatRepository", "getUserIntimacyMap onMessageSuccess,result = $result")
        if (result.code == 0 && result != null &&
            result.userIntimacyMap != null && result.userIntimacyMap.isNotEmpty()
        ) {
            // Only code 0 with a non-null, non-empty map passes the reply's own map through.
            holder.continuation?.resume(result.userIntimacyMap)
        } else {
            // The suspended caller always gets a map, empty when nothing usable came back
            holder.continuation?.resume(mutableMapOf())
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getUserIntimacyMap fail,errorCode = $errorCode,ex = $ex")
        // Failure resumes the same way as an unusable reply, so the waiting coroutine receives no
        // exception; if the continuation is null, nothing is resumed.
        holder.continuation?.resume(mutableMapOf())
    }
}
