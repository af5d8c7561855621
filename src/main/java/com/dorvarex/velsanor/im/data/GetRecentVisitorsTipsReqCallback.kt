/*
 * Passes the recent visitors tips response to a callback only when the server code is 0. Transport
 * failures and nonzero codes both yield null. get() returns an empty response of the expected
 * type.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetRecentVisitorsTipsReqCallback(val callback: ((VelsanorUser.GetRecentVisitorsTipsResp?) -> Unit)?) : ProtocolService.CallBack<VelsanorUser.GetRecentVisitorsTipsResp> {
    override fun get(): VelsanorUser.GetRecentVisitorsTipsResp {
        return VelsanorUser.GetRecentVisitorsTipsResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        // Logs the failure at info level with the result code, the description and the exception.
        KLog.i("ChatRepository", "getRecentVisitorsTipsReq ${errorCode.getResultCode()}, ${errorCode.description},\n $ex")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecentVisitorsTipsResp>) {
        KLog.i("ChatRepository", "getRecentVisitorsTipsReq ${response.message}")
        val result = response.message
        // Example: a response with code 3 is logged in full, then calls back with null, the same
        // as a transport failure.
        if (result.code == 0) {
            callback?.invoke(result)
        } else {
            callback?.invoke(null)
        }
    }
}
