/*
 * Reduces the high-potential entrance query to one Boolean for the caller: the show flag from the
 * response.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryHighPotentialEntranceCallback(
    private val callback: (Boolean) -> Unit
) : ProtocolService.CallBack<VelsanorNotice.QueryHighPotentialEntranceResp> {

    override fun get(): VelsanorNotice.QueryHighPotentialEntranceResp {
        return VelsanorNotice.QueryHighPotentialEntranceResp()
    }

    /**
     * A failure is only logged. The callback is not invoked, so the caller gets no answer in this
     * case.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryHighPotentialEntrance fail $errorCode")
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.QueryHighPotentialEntranceResp>) {
        KLog.i("ChatRepository", "queryHighPotentialEntrance success ${response.message}")
        // The flag is read straight from the message, and the response code is not checked here.
        callback.invoke(response.message!!.show)
    }
}
