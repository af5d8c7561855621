/*
 * Passes the gameplay and activity detail response to an optional callback, and every failure
 * becomes null. A transport failure and a nonzero response code both yield null, so the caller
 * cannot tell them apart. Only code 0 passes the decoded message through.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryIMGamesCallback(private val callback: ((VelsanorLiveplay.QueryGameplayAndActivityDetailResp?) -> Unit)?) : ProtocolService.CallBack<VelsanorLiveplay.QueryGameplayAndActivityDetailResp> {

    override fun get(): VelsanorLiveplay.QueryGameplayAndActivityDetailResp {
        return VelsanorLiveplay.QueryGameplayAndActivityDetailResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // The failure is logged at error level together with the exception, which may be null.
        KLog.e("ChatRepository", "queryIMGames.onMessageFail", ex)
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryGameplayAndActivityDetailResp>) {
        val result = response.message
        // 0 is the only code treated as success. Any other code is logged as a warning with the
        // server's code and message.
        if (result.code == 0) {
            KLog.i("ChatRepository", "queryIMGames response = ${response.message}")
            callback?.invoke(result)
        } else {
            KLog.w("ChatRepository", "queryIMGames fail,errorcode:${result.code}, message:${result.message}")
            callback?.invoke(null)
        }
    }
}
