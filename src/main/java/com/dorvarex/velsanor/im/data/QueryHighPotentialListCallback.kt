/*
 * Wraps the high-potential list query so the caller always gets a success flag and a non-null list
 * of items.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryHighPotentialListCallback(
    private val callback: (Boolean, List<VelsanorNotice.HighPotentialItem>) -> Unit
) : ProtocolService.CallBack<VelsanorNotice.QueryHighPotentialListResp> {

    override fun get(): VelsanorNotice.QueryHighPotentialListResp {
        return VelsanorNotice.QueryHighPotentialListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryHighPotentialList fail $errorCode")
        // On failure the caller gets false and a new empty list.
        callback.invoke(false,arrayListOf())
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.QueryHighPotentialListResp>) {
        KLog.i("ChatRepository", "queryHighPotentialList success ${response.message}")
        // Success here only means the reply arrived, because the response code is not inspected. A
        // null message or a null item array yields an empty list, and toList turns the array into
        // a List.
        callback.invoke(
            true,
            response.message?.items?.toList() ?: arrayListOf()
        )
    }
}
