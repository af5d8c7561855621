/*
 * Turns the reply to a guard rank list query into one call of a (success, items, message) lambda,
 * with the items copied into a new ArrayList.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class QueryGuardRankListCallback(private val callback: (Boolean, ArrayList<Guard.GuardRankListItem>, String) -> Unit) :
        ProtocolService.CallBack<Guard.GuardRankListResp> {
    override fun get() = Guard.GuardRankListResp()
    override fun onMessageSuccess(response: NanoMessageResult<Guard.GuardRankListResp>) {
        val code = response.message?.code
        val message = response.message?.message ?: ""
        // A null reply or item array becomes an empty list; a null reply also gives a null code,
        // so success is false.
        val result = response.message?.items?.toCollection(ArrayList()) ?: ArrayList()
        KLog.i("ChatRepository", "queryGuardRankList success $code ${response.message}")
        callback(code == 0, result, message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryGuardRankList fail $errorCode")
        // On a transport failure the lambda gets false, an empty list and the failure's
        // description.
        callback(false, ArrayList(), errorCode.description)
    }
}
