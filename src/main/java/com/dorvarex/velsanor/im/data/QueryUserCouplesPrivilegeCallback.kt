/*
 * Hands the user couples privilege response to an optional callback, with null for any failure. A
 * transport failure is logged at error level with its exception. A nonzero code is logged as a
 * warning with the server's code and message. Code 0 passes the decoded message through unchanged.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryUserCouplesPrivilegeCallback(private val callback: ((result: FindYouPrivilege.QueryUserCouplesPResp?) -> Unit)?) : ProtocolService.CallBack<FindYouPrivilege.QueryUserCouplesPResp> {
    override fun get(): FindYouPrivilege.QueryUserCouplesPResp {
        return FindYouPrivilege.QueryUserCouplesPResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // Only the exception is logged here, not the service error code.
        KLog.e("ChatRepository", "queryUserCouplesPrivilege.onMessageFail", ex)
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.QueryUserCouplesPResp>) {
        val result = response.message
        if (result.code == 0) {
            // The whole NanoMessageResult wrapper is logged, not only the message inside it.
            KLog.i("ChatRepository", "queryUserCouplesPrivilege response = $response")
            callback?.invoke(response.message)
        } else {
            KLog.w("ChatRepository", "queryUserCouplesPrivilege fail,errorcode:${result.code}, message:${result.message}")
            callback?.invoke(null)
        }
    }
}
