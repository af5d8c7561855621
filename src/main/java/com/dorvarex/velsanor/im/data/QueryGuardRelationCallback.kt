/*
 * Wraps the guard relation query in one lambda. The lambda gets a success flag, the decoded
 * response or null, and a text message. The service takes an empty message from get() and decodes
 * the reply into it. It then reports the outcome through onMessageFail or onMessageSuccess.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryGuardRelationCallback(
    private val callback: (Boolean, Guard.QueryGuardRelationResp?, String) -> Unit
) : ProtocolService.CallBack<Guard.QueryGuardRelationResp> {

    /**
     * Supplies a fresh empty message for the service to fill with the decoded reply.
     */
    override fun get(): Guard.QueryGuardRelationResp {
        return Guard.QueryGuardRelationResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryGuardRelation fail $errorCode")
        // A transport failure reports false, no response, and the failure's description as the
        // text.
        callback.invoke(false, null, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<Guard.QueryGuardRelationResp>) {
        val qGuardRelationReq = response.message?.code
        val qGuardRelationRsp = response.message?.message ?: ""
        KLog.i("ChatRepository", "queryGuardRelation success $qGuardRelationReq ${response.message}")
        // A null message gives a null code, which is not 0, so success is false. In every case the
        // message is passed on as received.
        val isSuccess = qGuardRelationReq == 0
        callback.invoke(isSuccess, response.message, qGuardRelationRsp)
    }
}
