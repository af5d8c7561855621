/*
 * Fetches the recharge guide from the server and hands the result to a data callback.
 * getRechargeGuide builds an empty request and sends it through ProtocolService to a named server
 * function. The anonymous callback supplies an empty response object to decode into. It reports
 * transport failures and nonzero business codes through onDataNotAvailable, and successes through
 * onDataLoaded.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object RevenueRepository {
    private const val TAG = "RevenueRepository"

    fun getRechargeGuide(callback: IDataCallback<VelsanorRevenue.GetRechargeGuideResp>) {
        val req = VelsanorRevenue.GetRechargeGuideReq()
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "getRechargeGuide"
                serverName = "velsanorRevenue"
                reqParam = req
            },
            object : ProtocolService.CallBack<VelsanorRevenue.GetRechargeGuideResp> {

                // Returns a new empty response instance each time it is asked for one.
                override fun get(): VelsanorRevenue.GetRechargeGuideResp {
                    return VelsanorRevenue.GetRechargeGuideResp()
                }

                // Transport failure: the failure's resultCode and description are passed straight
                // through to the caller.
                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    KLog.e(TAG, "getRechargeGuide fail", ex)
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorRevenue.GetRechargeGuideResp>) {
                    KLog.i(TAG, "delUserWeChat() onMessageSuccess message: ${response.message}")
                    // Only code 0 counts as success. A delivered reply with any other code still
                    // goes to onDataNotAvailable, carrying that code with the fixed text "biz
                    // error" instead of the server's message.
                    if (response.message.code == 0) {
                        KLog.i(TAG, "getRechargeGuide success,result:${response.message}")
                        callback.onDataLoaded(response.message)
                    } else {
                        KLog.i(TAG, "getRechargeGuide fail,code:${response.message.code},message:${response.message.message}")
                        callback.onDataNotAvailable(response.message.code, "biz error")
                    }
                }
            })
    }
}
