/*
 * Forwards a page of top comments to the caller as a nullable GetTopCommentListResp. The service
 * decodes into the empty message from get(), then calls a handler. onMessageFail gives null.
 * onMessageSuccess gives the decoded message only for transport resultCode 200, and null
 * otherwise. The body's resCode is left for the caller, which also picks the nextId for the
 * following getTopCommentList call.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class TopCommentListCallback(private val callback: (SpfAsyncdynamic.GetTopCommentListResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.GetTopCommentListResp> {

    override fun get(): SpfAsyncdynamic.GetTopCommentListResp {
        return SpfAsyncdynamic.GetTopCommentListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "getTopCommentList onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.GetTopCommentListResp>) {
        KLog.i(DynamicRepository.TAG, "deletgetTopCommentListeDynamic onSuccess [success message = ${(response.message as SpfAsyncdynamic.GetTopCommentListResp?)}, result code = ${response.resultCode}.]")
        if (response.resultCode == 200) {
            callback.invoke((response.message as SpfAsyncdynamic.GetTopCommentListResp?))
        } else {
            callback.invoke(null)
        }
    }
}
