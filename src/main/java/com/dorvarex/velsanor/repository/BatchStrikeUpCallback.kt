/*
 * Relays the reply to a batch strike-up request to an optional IDataCallback. Transport failures
 * map to onDataNotAvailable with the service's result code and description. Any reply that does
 * arrive is passed on whole.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class BatchStrikeUpCallback(private val callback: IDataCallback<FindYouUserPromote.BatchStrikeUpV1Resp>?) : ProtocolService.CallBack<FindYouUserPromote.BatchStrikeUpV1Resp> {

    override fun get(): FindYouUserPromote.BatchStrikeUpV1Resp = newBatchStrikeUpV1Resp()
    fun newBatchStrikeUpV1Resp(): FindYouUserPromote.BatchStrikeUpV1Resp = FindYouUserPromote.BatchStrikeUpV1Resp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "oneKeyAccostReq() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)

        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouUserPromote.BatchStrikeUpV1Resp>) {
        val resp = response.message as FindYouUserPromote.BatchStrikeUpV1Resp
        KLog.i(UserRepository.TAG, "oneKeyAccostReq() ${if (resp.code == 0) "Success " else "onError"}" +
                "code : ${resp.code} -  ${resp.message}]")
        // No check of resp.code happens here, so a reply with a non-zero code still reaches
        // onDataLoaded and the caller must read its code itself.
        callback?.onDataLoaded(response.message)
    }
}
