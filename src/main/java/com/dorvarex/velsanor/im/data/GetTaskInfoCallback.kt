/*
 * Adapts the mission progress info request to an IDataCallback. get() gives an empty response of
 * the expected type. Code 0 goes to onDataLoaded with the full response, while a nonzero code or a
 * transport failure goes to onDataNotAvailable. The callback is private and optional, so when it
 * is null nothing is reported.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfMission
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetTaskInfoCallback(private val callback: IDataCallback<SpfMission.GetMissionProgressInfoResp>?) : ProtocolService.CallBack<SpfMission.GetMissionProgressInfoResp> {
    override fun get(): SpfMission.GetMissionProgressInfoResp {
        return SpfMission.GetMissionProgressInfoResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "[getTaskInfo] error,errorCode = $errorCode,ex = $ex")
        // Transport failures pass the service result code and the exception text, which is "null"
        // when ex is absent.
        callback?.onDataNotAvailable(errorCode.getResultCode(), ex.toString())
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfMission.GetMissionProgressInfoResp>) {
        val result = response.message
        KLog.e("ChatRepository", "[getTaskInfo] onMessageSuccess ${result.code}")
        if (result.code == 0) {
            callback?.onDataLoaded(result)
        } else {
            // Server-side errors carry the response code but an empty message.
            callback?.onDataNotAvailable(result.code, "")
        }
    }
}
