/*
 * Forwards the recent visitors response to a nullable callback. It passes null on transport
 * failure and otherwise passes the raw response, whatever its code. get() returns an empty
 * response of the expected type. Both paths log at info level under a clearRecentVisitors label.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetRecentVisitorsCallback(val callback: ((VelsanorUser.GetRecentVisitorsV2Resp?) -> Unit)?) : ProtocolService.CallBack<VelsanorUser.GetRecentVisitorsV2Resp> {
    override fun get(): VelsanorUser.GetRecentVisitorsV2Resp {
        return VelsanorUser.GetRecentVisitorsV2Resp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(
            "ChatRepository",
            "clearRecentVisitors onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.description}]$ex"
        )
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecentVisitorsV2Resp>) {
        // Logs the code and the visitor count. The Success/onError label only changes the log
        // text, not what the callback receives.
        KLog.i(
            "ChatRepository",
            "clearRecentVisitors ${
                if (response.message.code == 0) {
                    "Success "
                } else {
                    "onError"
                }}code : ${response.message.code} -  ${response.message.userVisitors.size}]"
        )
        // The code is not checked here, so callers receive nonzero-code responses and must inspect
        // code themselves.
        callback?.invoke(response.message)
    }
}
