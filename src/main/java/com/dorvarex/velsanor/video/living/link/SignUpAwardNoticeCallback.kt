/*
 * Handles the sign-up award notice reply from the revenue service. It logs the result and passes
 * the award number to the callback only when the code is 0 and the flag is set. Any other reply,
 * and any transport failure, becomes onDataNotAvailable.
 */
package com.dorvarex.velsanor.video.living.link

import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class SignUpAwardNoticeCallback : ProtocolService.CallBack<VelsanorRevenue.SignUpAwardNoticeResp> {

    /**
     * Receives awardNum on success; leave it null to have outcomes only logged.
     */
    var callback: IDataCallback<Int>? = null

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorRevenue.SignUpAwardNoticeResp>) {
        KLog.i(
            LiveLinkRepository.TAG,
            "signUpAwardNotice ${if (response.message.code == 0) "Success " else "onError"}" +
                    "code : ${response.message.code} -  ${response.message}]"
        )
        // Code 0 alone is not enough: with flag false the callback gets onDataNotAvailable(0,
        // message), and awardNum is ignored.
        if (response.message.code == 0 && response.message.flag) {
            callback?.onDataLoaded(response.message.awardNum)
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(
            LiveLinkRepository.TAG,
            "signUpAwardNotice onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
        )
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun get(): VelsanorRevenue.SignUpAwardNoticeResp = createResponse()

    fun createResponse(): VelsanorRevenue.SignUpAwardNoticeResp = VelsanorRevenue.SignUpAwardNoticeResp()
}
