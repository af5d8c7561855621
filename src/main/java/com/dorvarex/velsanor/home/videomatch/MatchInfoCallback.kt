/*
 * Turns the result of the one-to-one video match query into a single nullable value for a Kotlin
 * lambda. The protocol service calls back on either onMessageFail or onMessageSuccess. Only a
 * response whose code is 0 reaches the lambda; every other outcome passes null. A null lambda
 * means results are only logged.
 */
package com.dorvarex.velsanor.home.videomatch

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class MatchInfoCallback(private val callback: ((VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp?) -> Unit)?) :
    ProtocolService.CallBack<VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp> {
    /**
     * Returns a new, empty response instance on each call.
     */
    override fun get(): VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp {
        return VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(VideoMatchRepository.TAG, "tryMatchUser() errorCode: $errorCode, ex: ${ex?.message}")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp>) {
        val resp = response.message as VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp
        KLog.i(VideoMatchRepository.TAG, "tryMatchUser() response: $resp")
        // A non-zero code is treated like a transport failure: the caller gets null, and the
        // server's message is shown as a toast.
        if (resp.code == 0) {
            callback?.invoke(resp)
        } else {
            callback?.invoke(null)
            ToastUtil.showToast(resp.message)
        }
    }
}
