/*
 * Handles the reply to a male quick-reply gift count request only by logging it, so neither
 * success nor failure reaches any caller.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class MaleQuickReplyGivegiftCountCallback  : ProtocolService.CallBack<VelsanorRevenue.MaleQuickReplyGivegiftCountResp> {
    /**
     * Each call returns a new, empty reply object.
     */
    override fun get()= VelsanorRevenue.MaleQuickReplyGivegiftCountResp()
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorRevenue.MaleQuickReplyGivegiftCountResp>) {
        val result = response.message
        // The result is only logged and its code is not checked, so a non-zero code is handled
        // like code 0.
        KLog.i("ChatRepository", "maleQuickReplyGivegiftCount onMessageSuccess,result = $result")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "maleQuickReplyGivegiftCount fail,errorCode = $errorCode,ex = $ex")
    }
}
