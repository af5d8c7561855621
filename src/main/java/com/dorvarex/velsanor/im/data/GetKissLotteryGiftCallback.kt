/*
 * Adapts the kiss lottery gift request to a callback that receives the gift groups. get() supplies
 * an empty response of the expected type. Transport failures and nonzero codes both deliver an
 * empty list.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetKissLotteryGiftCallback(val callback: ((List<FindYouMission.KissLotteryGiftGroup>?) -> Unit)?) : ProtocolService.CallBack<FindYouMission.GetKissLotteryGiftResp> {
    override fun get(): FindYouMission.GetKissLotteryGiftResp {
        return FindYouMission.GetKissLotteryGiftResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "getKissLotteryGift error : $errorCode,msg = $ex")
        callback?.invoke(emptyList())
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.GetKissLotteryGiftResp>) {
        val result = response.message
        KLog.i("ChatRepository", "getKissLotteryGift success , result = $result")
        if (result.code == 0) {
            // Only on code 0 is the group array copied into a List. If groupList is null, the
            // callback gets null rather than an empty list, so receivers must handle both.
            callback?.invoke(result.groupList?.toList())
        } else {
            callback?.invoke(emptyList())
        }
    }
}
