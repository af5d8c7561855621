/*
 * Passes a flipped-remind-info reply to an optional lambda only when its code is 0; any other code
 * and any transport failure are only logged.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class QueryFlippedRemindInfoCallback(private val callback: ((FindYouPrivilege.QueryFlippedRemindInfoResp) -> Unit)?) : ProtocolService.CallBack<FindYouPrivilege.QueryFlippedRemindInfoResp> {
    override fun get()= FindYouPrivilege.QueryFlippedRemindInfoResp()
    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.QueryFlippedRemindInfoResp>) {
        val result = response.message
        KLog.i("ChatRepository", "queryFlippedButtonInfo onMessageSuccess,result = $result")
        // The caller hears nothing on a non-zero code or a failure, so it cannot tell either case
        // apart from a reply that has not arrived yet.
        if (result.code == 0 && null != callback) {
            callback.invoke(result)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "queryFlippedButtonInfo fail,errorCode = $errorCode,ex = $ex")
    }
}
