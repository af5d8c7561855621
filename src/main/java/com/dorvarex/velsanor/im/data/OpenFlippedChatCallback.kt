/*
 * Routes the reply to an open-flipped-chat request to an optional IDataCallback. Code 0 delivers
 * the whole reply, while a non-zero code or a transport failure reports a code and text as not
 * available.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class OpenFlippedChatCallback(private val callback: IDataCallback<FindYouPrivilege.OpenFlippedChatResp>?) : ProtocolService.CallBack<FindYouPrivilege.OpenFlippedChatResp> {
    override fun get()= FindYouPrivilege.OpenFlippedChatResp()
    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.OpenFlippedChatResp>) {
        val result = response.message
        KLog.i("ChatRepository", "openFlippedChat onMessageSuccess,result = $result")
        if (result.code == 0) {
            callback?.onDataLoaded(result)
        } else {
            // The server's own non-zero code is passed on unchanged; for example, 3 stays 3.
            callback?.onDataNotAvailable(result.code, result.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "openFlippedChat fail,errorCode = $errorCode,ex = $ex")
        // On failure the code comes from the failure result, and the text is the exception's
        // string, which reads "null" when ex is null.
        callback?.onDataNotAvailable(errorCode.getResultCode(), "$ex")
    }
}
