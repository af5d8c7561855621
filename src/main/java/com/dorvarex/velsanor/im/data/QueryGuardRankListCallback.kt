package com.dorvarex.velsanor.im.data

import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

/**
 * The list passed on is never null. Missing items or a failed request give an empty list, and
 * success means code 0.
 */
class QueryGuardRankListCallback(private val callback: (Boolean, ArrayList<Guard.GuardRankListItem>, String) -> Unit) :
        ProtocolService.CallBack<Guard.GuardRankListResp> {
    override fun get() = Guard.GuardRankListResp()
    override fun onMessageSuccess(response: u6d23<Guard.GuardRankListResp>) {
        val code = response.胂()?.code
        val message = response.胂()?.message ?: ""
        // Copies the items into a new ArrayList to match the callback's declared type.
        val result = response.胂()?.items?.toCollection(ArrayList()) ?: ArrayList()
        KLog.i("ChatRepository", "queryGuardRankList success $code ${response.胂()}")
        callback(code == 0, result, message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryGuardRankList fail $errorCode")
        callback(false, ArrayList(), errorCode.궊())
    }
}
