/*
 * Returns the reply to a posted comment as a nullable PostCommentResp. After the service decodes
 * into the empty message from get(), a failure passes null. A success passes the decoded message
 * only when the transport resultCode is 200. The body's resCode is not checked here, so the caller
 * must inspect it before treating the comment as posted.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class PostCommentCallback(private val callback: (SpfAsyncdynamic.PostCommentResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.PostCommentResp> {

    override fun get(): SpfAsyncdynamic.PostCommentResp {
        return SpfAsyncdynamic.PostCommentResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "postComment onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.PostCommentResp>) {
        KLog.i(DynamicRepository.TAG, "postComment onSuccess [success message = ${(response.message as SpfAsyncdynamic.PostCommentResp?)}, result code = ${response.resultCode}.]")
        if (response.resultCode == 200) {
            callback.invoke((response.message as SpfAsyncdynamic.PostCommentResp?))
        } else {
            callback.invoke(null)
        }
    }
}
