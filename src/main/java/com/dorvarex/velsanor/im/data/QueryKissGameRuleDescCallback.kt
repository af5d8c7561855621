/*
 * Fetches the kiss game rule description text and hands it to an optional callback as a nullable
 * String. Null means either a transport failure or a nonzero response code. On code 0 the content
 * field is passed on exactly as decoded.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryKissGameRuleDescCallback(private val callback: ((content: String?) -> Unit)?) : ProtocolService.CallBack<FindYouMission.QueryGameRuleDescResp> {
    override fun get(): FindYouMission.QueryGameRuleDescResp {
        return FindYouMission.QueryGameRuleDescResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // A transport failure is logged as a warning and reported as null.
        KLog.w("ChatRepository","queryKissGameRuleDesc error : $errorCode,msg = $ex")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.QueryGameRuleDescResp>) {
        val result = response.message
        KLog.i("ChatRepository","queryKissGameRuleDesc success , result = $result")
        // Code 0 is success. Any other code yields null, and the server's message is only visible
        // in the log line above.
        if (result.code == 0) {
            callback?.invoke(result.content)
        } else {
            callback?.invoke(null)
        }
    }

}
