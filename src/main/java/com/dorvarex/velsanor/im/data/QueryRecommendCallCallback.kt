/*
 * Adapts the recommended call query to a callback that receives a success flag, an ArrayList of
 * recommended items and a message string. Every path passes a non-null list, so the caller can
 * iterate without null checks.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryRecommendCallCallback(
    private val callback: (Boolean, ArrayList<VelsanorLiveplay.RecommendCallItem>, String) -> Unit
) : ProtocolService.CallBack<VelsanorLiveplay.QueryRecommendCallResp> {

    override fun get(): VelsanorLiveplay.QueryRecommendCallResp {
        return VelsanorLiveplay.QueryRecommendCallResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "queryRecommendCall fail $errorCode")
        // A transport failure reports false, a new empty list and the failure's description.
        callback.invoke(false, arrayListOf(), errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryRecommendCallResp>) {
        // Code 0 gives success true. A code such as 5, or a null message, gives false, but the
        // items and the server message are still passed along.
        val qRecommendCallReq = response.message?.code
        val qRecommendCallRsp = response.message?.message ?: ""
        // toCollection copies the item array into a new ArrayList. A null message or a null array
        // yields an empty list.
        val items = response.message?.items?.toCollection(ArrayList()) ?: arrayListOf()
        KLog.i("ChatRepository", "queryRecommendCall success $qRecommendCallReq ${response.message}")
        val isSuccess = qRecommendCallReq == 0
        callback.invoke(isSuccess, items as ArrayList<VelsanorLiveplay.RecommendCallItem>, qRecommendCallRsp)
    }
}
