/*
 * Handles the reply to a peer-to-peer chat history query for one counterpart, toUid. Transport
 * failures and nonzero response codes both reach failCallback as an Error. Code 0 passes the
 * message content and toUid to MsgConvert.convertHistoryMsg, and callback receives the result.
 * Both callbacks are optional and are skipped when null.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.remote.MsgConvert
import com.dorvarex.velsanor.service.request.ProtocolService
import com.syroren.im.Error
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryHistoryImReqCallback(private val failCallback: ((Error) -> Unit)?, private val callback: ((Any?) -> Unit)?, private val toUid: Long) : ProtocolService.CallBack<SpfImdock.QueryHistoryImResp> {

    override fun get(): SpfImdock.QueryHistoryImResp {
        return SpfImdock.QueryHistoryImResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.w("ChatRepository", "listP2pChatHistoryForClient error : $errorCode,msg = $ex")
        // The service result code becomes the Error code, and the exception's text becomes its
        // message.
        failCallback?.invoke(Error(errorCode.resultCode,ex.toString()))
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.QueryHistoryImResp>) {
        val result = response.message
        KLog.i("ChatRepository","listP2pChatHistoryForClient success , result = $result")
        if (result.code == 0) {
            // Errors that MsgConvert reports during conversion go to the same failCallback. As a
            // result, the caller sees conversion failures and request failures through one path.
            callback?.invoke(MsgConvert.convertHistoryMsg(toUid,response.message.msgContent) {
                failCallback?.invoke(it)
            })
        } else {
            // The server rejected the query, so the response's own code and message form the
            // Error.
            failCallback?.invoke(Error(result.code,result.message))
        }
    }
}
