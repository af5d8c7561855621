/*
 * Maps the strike-up permission check reply onto an IDataCallback. Only a zero code with a
 * non-null config counts as loaded. Every other reply, and any transport failure, is reported as
 * not available.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class StrikeUpPermissionCheckCallback(val callback: IDataCallback<FindYouUserPromote.StrikeUpConfig>?) : ProtocolService.CallBack<FindYouUserPromote.StrikeUpPermissionCheckResp> {
    override fun get(): FindYouUserPromote.StrikeUpPermissionCheckResp = FindYouUserPromote.StrikeUpPermissionCheckResp()

    override fun onMessageSuccess(response: NanoMessageResult<FindYouUserPromote.StrikeUpPermissionCheckResp>) {
        KLog.i(UserRepository.TAG, "accostReq() ${if ((response.message as FindYouUserPromote.StrikeUpPermissionCheckResp).code == 0) "Success " else "onError"}" +
                "code : ${(response.message as FindYouUserPromote.StrikeUpPermissionCheckResp).code} -  ${(response.message as FindYouUserPromote.StrikeUpPermissionCheckResp).message}]")
        val message = (response.message as FindYouUserPromote.StrikeUpPermissionCheckResp)
        // A zero code with no config is reported through onDataNotAvailable with code 0, so
        // callers cannot treat code 0 alone as success.
        if (message.code == 0 && message.config != null) {
            callback?.onDataLoaded(message.config)
        } else {
            callback?.onDataNotAvailable(message.code, message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "accostReq() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
        // Transport failures carry the service result code and description rather than a server
        // code.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
