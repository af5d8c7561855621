/*
 * Logs the outcome of a channel report request and changes no state. The response object comes
 * from get(), and the two message hooks only write log lines tagged with the user repository's
 * tag.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class ChannelReportCallback : ProtocolService.CallBack<VelsanorUser.ChannelReportResp> {
    /**
     * Builds a new empty response on every call.
     */
    override fun get(): VelsanorUser.ChannelReportResp = createChannelReportResp()

    fun createChannelReportResp(): VelsanorUser.ChannelReportResp {
        return VelsanorUser.ChannelReportResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.info(UserRepository.TAG, "sendChannelReportInfo() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.ChannelReportResp>) {
        // Code 0 is logged as Success and any other code as onError; code 5 with message x logs
        // "sendChannelReportInfo() onErrorcode : 5 -  x]".
        KLog.info(UserRepository.TAG, "sendChannelReportInfo() " + (if ((response.message as VelsanorUser.ChannelReportResp).code == 0) "Success " else "onError") + "code : " + (response.message as VelsanorUser.ChannelReportResp).code + " -  " + (response.message as VelsanorUser.ChannelReportResp).message + "]")
    }
}
