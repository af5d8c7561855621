/*
 * Sends three requests through ProtocolService and turns each service callback into an
 * IDataCallback result. Each method builds a nano request, wraps it in an SvcRequest with a
 * function name and a server name, logs it, and then sends it. Only a response with code 0 reaches
 * onDataLoaded. Transport failures and nonzero response codes both go to onDataNotAvailable. The
 * object keeps no state of its own, so the calls share nothing. When the callback is null, a
 * result is only logged.
 */
package com.dorvarex.velsanor.video.preview

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.liveplatform.proto.nano.VelsanorMedia
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object LivePermissionRepository {
    /**
     * 检测用户协议是否需要确认
     */
    fun checkConfirmUserProtocol(callback: IDataCallback<VelsanorLiveplay.CheckConfirmUserProtocolResp>?) {
        // The request is sent with no fields set, so the response depends only on what the service
        // attaches to the call.
        val req = VelsanorLiveplay.CheckConfirmUserProtocolReq()
        val svcRequest = SvcRequest().apply {
            functionName = "checkConfirmUserProtocol"
            serverName = "velsanorLivePlay"
            reqParam = req
        }
        KLog.i(
            "PrepareRepository",
            "mFunctionName: ${svcRequest.functionName} mServerName: ${svcRequest.serverName} mReqParam: ${svcRequest.reqParam}"
        )

        // get() gives the service a fresh, empty response object of the expected type. The outcome
        // then comes back through exactly one of the two overrides below.
        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.CheckConfirmUserProtocolResp> {

                override fun get(): VelsanorLiveplay.CheckConfirmUserProtocolResp = VelsanorLiveplay.CheckConfirmUserProtocolResp()

                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    KLog.i(
                        "PrepareRepository",
                        "checkConfirmUserProtocolReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
                    )
                    // Callers get transport failures and server rejections through the same
                    // onDataNotAvailable path. They can tell the two apart only by the code and
                    // text passed in.
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.CheckConfirmUserProtocolResp>) {
                    KLog.i(
                        "PrepareRepository",
                        "checkConfirmUserProtocolReq ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]"
                    )
                    // Code 0 is the only success value. For example, a response with code 3 is
                    // passed on as onDataNotAvailable(3, message) with the server's own message
                    // text.
                    if (response.message.code == 0) {
                        callback?.onDataLoaded(response.message)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }
            }
        )
    }

    /**
     * 确认用户协议
     */
    fun confirmUserProtocol(isConfirm: Boolean, callback: IDataCallback<VelsanorLiveplay.ConfirmUserProtocolResp>?) {
        val req = VelsanorLiveplay.ConfirmUserProtocolReq().apply {
            // The flag is copied into the request unchanged, so a call with false is sent to the
            // server as well as one with true.
            this.isConfirm = isConfirm
        }
        val svcRequest = SvcRequest().apply {
            functionName = "confirmUserProtocol"
            serverName = "velsanorLivePlay"
            reqParam = req
        }
        KLog.i(
            "PrepareRepository",
            "mFunctionName: ${svcRequest.functionName} mServerName: ${svcRequest.serverName} mReqParam: ${svcRequest.reqParam}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.ConfirmUserProtocolResp> {

                override fun get(): VelsanorLiveplay.ConfirmUserProtocolResp = VelsanorLiveplay.ConfirmUserProtocolResp()

                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    KLog.i(
                        "PrepareRepository",
                        "confirmUserProtocolReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.ConfirmUserProtocolResp>) {
                    KLog.i(
                        "PrepareRepository",
                        "confirmUserProtocolReq ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]"
                    )
                    if (response.message.code == 0) {
                        callback?.onDataLoaded(response.message)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }
            }
        )
    }

    /**
     * 检查用户是否有该活动的权限
     * @param callback 如果有权限返回0 没有权限返回对应错误码
     */
    fun checkLivePermission(liveBzType: Int, callback: IDataCallback<VelsanorMedia.CheckLivePermissionResp>?) {
        val req = VelsanorMedia.CheckLivePermissionReq().apply {
            // liveBzType is forwarded without any range check, so the server alone decides whether
            // the value is valid.
            this.liveBzType = liveBzType
        }
        val svcRequest = SvcRequest().apply {
            functionName = "checkLivePermission"
            // This request goes to a different server name than the two requests above, although
            // it uses the same ProtocolService path.
            serverName = "lpfMedia"
            reqParam = req
        }
        KLog.i(
            "PrepareRepository",
            "mFunctionName: ${svcRequest.functionName} mServerName: ${svcRequest.serverName} mReqParam: ${svcRequest.reqParam}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorMedia.CheckLivePermissionResp> {
                override fun get() = VelsanorMedia.CheckLivePermissionResp()

                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    KLog.i(
                        "PrepareRepository",
                        "checkLivePermission onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
                    )
                    // Unlike the other two requests, this passes the exception text instead of
                    // errorCode.description. When ex is null, the description is passed on.
                    callback?.onDataNotAvailable(errorCode.resultCode, "${ex ?: errorCode.description}")
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorMedia.CheckLivePermissionResp>) {
                    KLog.i(
                        "PrepareRepository",
                        "checkLivePermission ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]"
                    )
                    val resp = response.message
                    if (resp.code == 0) {
                        callback?.onDataLoaded(response.message)
                    } else {
                        // Unlike the other two methods, this passes the code itself as the text
                        // and leaves out the server message, which appears only in the log above.
                        // For example, code 1002 gives onDataNotAvailable(1002, "1002").
                        callback?.onDataNotAvailable(response.message.code, "${response.message.code}")
                    }
                }
            }
        )
    }
}
