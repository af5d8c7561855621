/*
 * Sends the one-to-one video match query as an empty request, using fixed function and server
 * names. It wraps the caller's lambda in MatchInfoCallback, so the lambda receives either a
 * successful response or null.
 */
package com.dorvarex.velsanor.home.videomatch

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog

object VideoMatchRepository {

    internal const val TAG = "VideoMatchRepository"

    fun tryMatchUser2(callback: (VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp?) -> Unit) {
        val req = VelsanorLiveplay.QueryOne2oneVideoMatchInfoReq()
        val request = SvcRequest()
        request.functionName = "queryOne2oneVideoMatchInfo"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(
            TAG,
            "tryMatchUser() mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam
        )
        // The callback is invoked once per request, with null on any failure.
        ProtocolService.sendRequest(request, MatchInfoCallback(callback))
    }
}
