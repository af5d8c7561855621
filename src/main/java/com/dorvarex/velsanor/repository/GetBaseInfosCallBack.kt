/*
 * Routes the base-info reply to an optional IDataCallback. Code 0 delivers the whole response
 * through onDataLoaded. Any other code, or a transport failure, goes to onDataNotAvailable with a
 * code and a text. Each path writes one log line first.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class GetBaseInfosCallBack(private val callback: IDataCallback<VelsanorUser.GetBaseInfosResp>?) : ProtocolService.CallBack<VelsanorUser.GetBaseInfosResp> {
    override fun get(): VelsanorUser.GetBaseInfosResp = VelsanorUser.GetBaseInfosResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetBaseInfosResp>) {
        KLog.i(UserRepository.TAG, "getBaseInfosReq ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.message}]")
        // Only code 0 counts as success. For example, code 5 with message "x" arrives as
        // onDataNotAvailable(5, "x") even though the message decoded.
        if (response.message.code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "getBaseInfosReq onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback?.onDataNotAvailable(errorCode.getResultCode(), errorCode.description)
    }
}
