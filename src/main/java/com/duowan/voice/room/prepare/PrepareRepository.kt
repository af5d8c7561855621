/*
 * Asks the lpfMedia service's checkLivePermission function whether live use is allowed for a
 * business type. The request object is built and logged first. It then goes to ProtocolService
 * with an inline callback, which supplies an empty response through get(). That callback sends
 * code 0 to onDataLoaded and every other outcome to onDataNotAvailable.
 */
package com.duowan.voice.room.prepare

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.liveplatform.proto.nano.VelsanorMedia
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object PrepareRepository {


    fun checkLivePermission(
        liveBzType: Int,
        callback: IDataCallback<VelsanorMedia.CheckLivePermissionResp>?
    ) {
        val req = VelsanorMedia.CheckLivePermissionReq()
        // liveBzType is copied into the request as given, with no range check here.
        req.liveBzType = liveBzType

        val request = SvcRequest().apply {
            functionName = "checkLivePermission"
            serverName = "lpfMedia"
            reqParam = req
            // The log call runs inside apply after all three fields are set, so it shows the final
            // values.
            KLog.i(
                "PrepareRepository",
                "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam"
            )
        }

        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorMedia.CheckLivePermissionResp> {
            override fun get(): VelsanorMedia.CheckLivePermissionResp {
                return VelsanorMedia.CheckLivePermissionResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorMedia.CheckLivePermissionResp>) {
                KLog.i(
                    "PrepareRepository",
                    "checkLivePermission " + (if ((response.message as VelsanorMedia.CheckLivePermissionResp).code == 0) "Success " else "onError") + "code : ${(response.message as VelsanorMedia.CheckLivePermissionResp).code} -  ${(response.message as VelsanorMedia.CheckLivePermissionResp).message}]"
                )

                val resp = response.message as VelsanorMedia.CheckLivePermissionResp?

                if (resp?.code == 0) {
                    callback?.onDataLoaded(response.message as VelsanorMedia.CheckLivePermissionResp)
                } else {
                    // Unlike the protocol callbacks, the description passed on here is the code
                    // itself as text. For example, code 3 gives (3, "3") and drops the server's
                    // message.
                    callback?.onDataNotAvailable(
                        (response.message as VelsanorMedia.CheckLivePermissionResp).code,
                        "${(response.message as VelsanorMedia.CheckLivePermissionResp).code}"
                    )
                }
            }

            // Here the exception is appended to the log line. When ex is present, its text
            // replaces the service description in the callback.
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(
                    "PrepareRepository",
                    "checkLivePermission onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
                )
                // When ex is null, the service description is passed on.
                callback?.onDataNotAvailable(errorCode.resultCode, ex?.toString() ?: "${errorCode.description}")
            }

        })

        
    }


}
