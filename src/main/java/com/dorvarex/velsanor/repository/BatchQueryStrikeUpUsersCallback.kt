/*
 * Turns the server reply to a batch query of strike-up users into calls on an optional
 * IDataCallback. A transport failure goes to onDataNotAvailable, and so does a reply with a
 * non-zero code or no user list. Only code 0 together with a list reaches onDataLoaded.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class BatchQueryStrikeUpUsersCallback(private val callback: IDataCallback<List<FindYouUserPromote.StrikeUpUserV1>>?) : ProtocolService.CallBack<FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp> {
    /**
     * Hands out a new empty response object on every call, built by the helper below.
     */
    override fun get(): FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp = newBatchQueryStrikeUpUsersV1Resp()
    fun newBatchQueryStrikeUpUsersV1Resp(): FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp = FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "oneKeyAccostListReq() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)

        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp>) {
        val resp = response.message as FindYouUserPromote.BatchQueryStrikeUpUsersV1Resp

        KLog.i(UserRepository.TAG, "oneKeyAccostListReq() ${if (resp.code == 0) "Success " else "onError"}" +
                "code : ${resp.code} -  ${resp.strikeUpUserList?.size}]")

        // Code 0 with an empty list still counts as loaded, so the caller gets an empty list
        // rather than an error.
        if (resp.code == 0 && resp.strikeUpUserList != null) {
            callback?.onDataLoaded(resp.strikeUpUserList!!.toList())
        } else {
            callback?.onDataNotAvailable(resp.code, resp.message)
        }
    }
}
