/*
 * Turns the reply to a call-record query into one call of a (success, items, message) lambda, with
 * the items copied into a new ArrayList.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class QueryCallRecordCallback(private val callback: (Boolean, ArrayList<VelsanorLiveplay.CallRecordItem>, String) -> Unit) : ProtocolService.CallBack<VelsanorLiveplay.QueryCallRecordResp> {
    override fun get() = VelsanorLiveplay.QueryCallRecordResp()
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryCallRecordResp>) {
        val code = response.message?.code
        val message = response.message?.message ?: ""
        // A missing reply or item array yields an empty list, so the lambda never receives null
        // items.
        val result = response.message?.items?.toCollection(ArrayList()) ?: ArrayList()
        KLog.i("ChatRepository", "queryCallRecord success $code ${response.message}")
        callback(code == 0, result, message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryCallRecord fail $errorCode")
        // A transport failure reports false with an empty list and the failure's description.
        callback(false, ArrayList(), errorCode.description)
    }
}
