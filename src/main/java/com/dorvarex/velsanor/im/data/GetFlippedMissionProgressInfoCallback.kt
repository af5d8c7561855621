/*
 * Adapts the flipped mission progress request to a plain Kotlin callback. get() supplies a fresh,
 * empty response of the expected type. Only a successful response with code 0 reaches the
 * callback, which receives the mission progress message; that message may be null.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfMission
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetFlippedMissionProgressInfoCallback(val callback: ((SpfMission.MissionProgressMsg?) -> Unit)?) : ProtocolService.CallBack<SpfMission.GetFlippedMissionProgressInfoResp> {
    override fun get(): SpfMission.GetFlippedMissionProgressInfoResp {
        return SpfMission.GetFlippedMissionProgressInfoResp()
    }

    /**
     * Failures are only logged, and the callback is not invoked.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "getFlippedMissionProgressInfo fail,errorCode = $errorCode,ex = $ex")
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfMission.GetFlippedMissionProgressInfoResp>) {
        val result = response.message
        KLog.i("ChatRepository", "getFlippedMissionProgressInfo onMessageSuccess,result = $result")
        if (result.code == 0) {
            callback?.invoke(result.missionProgressMsg)
        }
    }
}
