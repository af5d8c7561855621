/*
 * Turns the reply to a comment deletion into a Boolean for the caller. The service first calls
 * get() for an empty DeleteCommentResp to decode into, then calls either onMessageFail or
 * onMessageSuccess. A failure reports false. A success reports true only when the decoded resCode
 * is 0; any other code reports false and shows the server's message as a toast.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class DeleteCommentCallback(private val callback: (Boolean) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.DeleteCommentResp> {

    override fun get(): SpfAsyncdynamic.DeleteCommentResp {
        return SpfAsyncdynamic.DeleteCommentResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "deleteComment onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(false)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.DeleteCommentResp>) {
        KLog.i(DynamicRepository.TAG, "deleteComment onSuccess [code : ${response.resultCode}]")
        // If the decoded message is null, the let block is skipped and the caller's callback is
        // never invoked for this reply.
        with((response.message as SpfAsyncdynamic.DeleteCommentResp?)) {
            this?.let {
                // Only the body's resCode decides the result; the transport resultCode is logged
                // but not checked.
                if (it.resCode == 0) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                    ToastUtil.showToast(it.message)
                }
            }
        }
    }
}
