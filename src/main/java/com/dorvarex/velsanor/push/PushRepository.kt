/*
 * Sends the single "firstOpenAfterInstall" request to the "velsanorNotice" server and turns the
 * reply into calls on an IDataCallback. The caller gives a callback; ProtocolService does the
 * sending and calls back once with either a failure or a decoded message. PushServiceImpl uses
 * this once per environment to report the first launch after install.
 */
package com.dorvarex.velsanor.push

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object PushRepository {

    val TAG = "PushRepository"

    /**
     *  首次安装请求
     */
    fun requestFirstOpenAfterInstall(callback: IDataCallback<VelsanorNotice.FirstOpenAfterInstallResp>) {
        KLog.d(TAG, "reqPushService")
        var req = VelsanorNotice.FirstOpenAfterInstallReq()
        val request = SvcRequest().apply {
            functionName = "firstOpenAfterInstall"
            reqParam = req
            serverName = "velsanorNotice"
        }
        ProtocolService.sendRequest(
                request,
                object : ProtocolService.CallBack<VelsanorNotice.FirstOpenAfterInstallResp> {
                    // Supplies a fresh, empty reply object of the expected type for the protocol
                    // layer to fill.
                    override fun get() = VelsanorNotice.FirstOpenAfterInstallResp()

                    override fun onMessageFail(
                        errorCode: ServiceFailResult,
                        ex: Exception?
                    ) {
                        // Transport failures have no server code, so -1 is used and the failure
                        // result's string becomes the description.
                        callback.onDataNotAvailable(-1, errorCode.toString())
                        KLog.e(TAG, "reqPushService fail,error code = $errorCode,exception = $ex")
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.FirstOpenAfterInstallResp>) {
                        // The cast assumes the message has the type that get() produced.
                        val resp = response.message as VelsanorNotice.FirstOpenAfterInstallResp
                        // Only a reply whose code is 0 reaches the caller as success; any other
                        // code is passed on as unavailable data.
                        if (resp.code != 0) {
                            callback.onDataNotAvailable(resp.code, "${resp.message}")
                        } else {
                            callback.onDataLoaded(resp)
                        }
                        KLog.d(
                            TAG,
                            "reqPushService success,code = ${resp.code}, message = ${resp.message}"
                        )
                    }
                }
        )

    }

}
