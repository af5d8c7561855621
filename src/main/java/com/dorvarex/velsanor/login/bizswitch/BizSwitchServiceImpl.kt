/*
 * Keeps a set of blocked business codes, and a code counts as available only while it is absent
 * from that set. init asks the velsanorRcs server for getFunctionSwitchBlackList and merges the
 * reply into the same set that addBizCode and removeBizCode change. Until that reply arrives, or
 * if the request fails, only codes added locally are blocked. toastBizUnavailable shows a fixed
 * message to callers that found a code blocked.
 */
package com.dorvarex.velsanor.login.bizswitch

import android.util.Log

import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest

import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.toast.ToastUtils

@ServiceRegister(serviceInterface = IBizSwitchService::class)
class BizSwitchServiceImpl : IBizSwitchService {
    /**
     * Written both by callers and by the response callback; duplicate codes collapse into one
     * entry.
     */
    val bizCodes = mutableSetOf<Int>()

    override fun addBizCode(bizCode: Int) {
        bizCodes.add(bizCode)
    }

    override fun removeBizCode(bizCode: Int) {
        bizCodes.remove(bizCode)
    }

    override fun isBizAvailable(bizCode: Int): Boolean {
        // Membership means blocked, so an empty set makes every code available.
        return !bizCodes.contains(bizCode)
    }

    override fun toastBizUnavailable() {
        ToastUtils.showToast("功能维护中，请稍后再试")
    }

    override fun init() {
        val req = VelsanorRcs.GetFunctionSwitchBlackListReq()
        ProtocolService.sendRequest(SvcRequest().also {
            it.functionName = "getFunctionSwitchBlackList"
            it.serverName = "velsanorRcs"
            it.reqParam = req
        }, object : ProtocolService.CallBack<VelsanorRcs.GetFunctionSwitchBlackListResp> {
            // Returns a fresh, empty response object of the expected type.
            override fun get() = VelsanorRcs.GetFunctionSwitchBlackListResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorRcs.GetFunctionSwitchBlackListResp>) {
                val resp = response.message as VelsanorRcs.GetFunctionSwitchBlackListResp
                // A null list leaves the set unchanged; otherwise codes are added and never
                // replaced, so removeBizCode(5) followed by a reply of [5, 7] gives {5, 7}.
                if (resp.blackList != null) {
                    bizCodes.addAll(resp.blackList.toSet())
                    Log.i(TAG, "BizSwitchService black list${bizCodes}")
                }
            }

            // Failure is only logged, and the set keeps whatever was added locally.
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(TAG, "GetFunctionSwitchBlackListReq fail,errorCode:${errorCode}")
            }
        })
    }

    companion object {
        val TAG = "BizSwitchService"
    }
}
