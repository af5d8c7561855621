/*
 * Hands the save-visitor reply to an optional IDataCallback and treats only code 0 as success. A
 * non-zero code and a transport failure both reach onDataNotAvailable, the first with the server's
 * message and the second with the failure description.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class SaveVisitorCallBack(private val callback: IDataCallback<VelsanorUser.SaveVisitorResp>?) : ProtocolService.CallBack<VelsanorUser.SaveVisitorResp> {
    override fun get(): VelsanorUser.SaveVisitorResp = VelsanorUser.SaveVisitorResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.SaveVisitorResp>) {
        KLog.i(UserRepository.TAG, "saveVisitorReq ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.message}]")
        if (response.message.code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    /**
     * The code passed here is the transport's result code, which the listener receives in the same
     * parameter as server response codes.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "saveVisitorReq onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback?.onDataNotAvailable(errorCode.getResultCode(), errorCode.description)
    }
}
