/*
 * Reports the missDays count from the miss-you query to a required callback, using -1 to mean no
 * value. get() returns an empty response of the expected type.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

/**
 * The callback is non-null, so each handler invokes it exactly once.
 */
class QueryMissYouDayCallback(val callback: ((Int) -> Unit)) : ProtocolService.CallBack<VelsanorNotice.QueryMissYouResp> {
    override fun get(): VelsanorNotice.QueryMissYouResp {
        return VelsanorNotice.QueryMissYouResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "queryMissYou fail,errorCode = $errorCode,ex = $ex")
        callback.invoke(-1)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.QueryMissYouResp>) {
        val result = response.message
        KLog.i("ChatRepository", "queryMissYou onMessageSuccess,result = $result")
        // Example: code 0 with missDays 5 passes 5. Any nonzero code passes -1, the same sentinel
        // as a transport failure.
        if (result.code == 0) {
            callback.invoke(result.missDays)
        } else {
            callback.invoke(-1)
        }
    }
}
