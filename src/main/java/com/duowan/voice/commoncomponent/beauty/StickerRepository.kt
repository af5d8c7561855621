/*
 * Sends a single couples-privilege query for one target uid through ProtocolService and reports
 * the outcome to an optional callback. The callback receives the response only when its code is 0.
 * A transport failure or any nonzero code gives it null.
 */
package com.duowan.voice.commoncomponent.beauty

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object StickerRepository {
    private val TAG = "StickerRepository"

    /**
     * 一次性查询两个人是否是情侣
     * @param toUid 查询的情侣的uid
     * @param function 查询情侣接口返回的值
     */
    fun queryUserCouplesPrivilege(toUid: Long, function: ((FindYouPrivilege.QueryUserCouplesPResp?) -> Unit)?) {
        // A zero uid returns before any request is sent, and the callback is never called in that
        // case.
        if (toUid == 0L) {
            KLog.info(TAG, "queryUserCouplesPrivilege uid = 0, ignored.")
            return
        }
        val req = FindYouPrivilege.QueryUserCouplesPReq().apply {
            this.toUid = toUid
        }

        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = "queryUserCouplesP"
            serverName = "findYouPrivilege"
            reqParam = req
            KLog.info(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
        }, object : ProtocolService.CallBack<FindYouPrivilege.QueryUserCouplesPResp>{
            // Supplies a fresh empty response instance to ProtocolService.
            override fun get(): FindYouPrivilege.QueryUserCouplesPResp {
                return FindYouPrivilege.QueryUserCouplesPResp()
            }

            // Logs the exception and passes null, the same result as a rejected response.
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.error(TAG, "queryUserCouplesPrivilege.onMessageFail",ex)
                function?.invoke(null)
            }

            override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.QueryUserCouplesPResp>) {
                if ((response.message as FindYouPrivilege.QueryUserCouplesPResp).code == 0) {
                    KLog.info(TAG, "queryUserCouplesPrivilege message = ${response.message as FindYouPrivilege.QueryUserCouplesPResp}")
                    function?.invoke(response.message as FindYouPrivilege.QueryUserCouplesPResp)
                    return
                }
                // Nonzero codes are logged with the server message and reported to the callback as
                // null.
                KLog.warn(TAG, "queryUserCouplesPrivilege fail,errorcode:${(response.message as FindYouPrivilege.QueryUserCouplesPResp).code}, message:${(response.message as FindYouPrivilege.QueryUserCouplesPResp).message}")
                function?.invoke(null)
            }

        })
    }
}
