/*
 * Gives an optional callback the whole decoded kiss lottery log response on code 0, or null on any
 * failure. Nothing is extracted from the message here, so the caller reads the log entries itself.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryKissLotteryLogsCallback(private val callback: ((result: FindYouMission.QueryKissLotteryLogsResp?) -> Unit)?) : ProtocolService.CallBack<FindYouMission.QueryKissLotteryLogsResp> {
    override fun get(): FindYouMission.QueryKissLotteryLogsResp {
       return FindYouMission.QueryKissLotteryLogsResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // A transport failure is logged as a warning with the error and the exception, then
        // reported as null.
        KLog.w("ChatRepository","queryKissLotteryLogs error : $errorCode,msg = $ex")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.QueryKissLotteryLogsResp>) {
        val result = response.message
        KLog.i("ChatRepository","queryKissLotteryLogs success , result = $result")
        // A nonzero code also becomes null, so the caller receives no reason for the failure.
        if (result.code == 0) {
            callback?.invoke(result)
        } else {
            callback?.invoke(null)
        }
    }
}
