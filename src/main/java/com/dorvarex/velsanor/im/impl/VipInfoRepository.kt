/*
 * Caches the current user's VIP info from the velsanorVip queryVipInfo request. It serves the
 * cached copy while TimeUtil judges the last request time still valid. A VIP-info unicast or a
 * successful login sets that time to zero, so the next query goes to the server again, though the
 * old value stays held. The object registers with SlyRegistry on first access, so its binder can
 * deliver those events.
 */
package com.dorvarex.velsanor.im.impl

import com.velsanor.proto.nano.VelsanorVip.QueryVipInfoReq
import com.velsanor.proto.nano.VelsanorVip.QueryVipInfoResp
import com.velsanor.proto.nano.VelsanorVip.UserVipInfo
import com.dorvarex.velsanor.framework.util.TimeUtil
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.RequestUtil
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthInfo2
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * @描述　获取用户vip信息的仓库
 */
object VipInfoRepository {
    private const val TAG = "VipInfoRepository"
    private var vipInfo: UserVipInfo? = null
    /**
     * Epoch millis of the last response that carried userVipInfo. It is 0 before any such response
     * and after resetRequestTime.
     */
    private var requestTime: Long = 0

    init {
        SlyRegistry.register(this)
    }

    suspend fun queryVipInfoReq(): UserVipInfo? {
        if (vipInfo !=null && isVipInfoFresh()) {
            KLog.i(TAG, "queryVipInfoReq use old data")
            return vipInfo
        }

        KLog.i(TAG, "queryVipInfoReq request new data")
        val protocolRequest = ProtocolRequest()

        val queryVipInfoReq = QueryVipInfoReq()
        queryVipInfoReq.uid = AuthInfo2.getMyUid()

        protocolRequest.setMethodName("queryVipInfo")
        protocolRequest.setServiceName("velsanorVip")
        protocolRequest.setRequestData(queryVipInfoReq)
        // The lambdas give RequestUtil a fresh QueryVipInfoResp to fill and tell it how to read
        // that response's code and msg.
        val queryVipInfoResp = RequestUtil.sendRequest(protocolRequest, {
            QueryVipInfoResp()
        }, {
            it.code
        }, {
            it.msg
        })

        KLog.i(TAG, "queryVipInfoReq result = $queryVipInfoResp")

        // Only a response carrying userVipInfo replaces the cache and timestamp. A null response
        // leaves both untouched, yet null is still returned to the caller.
        queryVipInfoResp?.userVipInfo?.let {
            vipInfo = it
            requestTime = System.currentTimeMillis()
            KLog.i(TAG, "vipInfo:$vipInfo requestTime:$requestTime")
        }
        return queryVipInfoResp?.userVipInfo
    }

    fun resetRequestTime() {
        requestTime = 0
    }

    @MessageBinding
    fun onVipChangeUnicast(event: ServiceUnicastEvent) {
        // Only the velsanorVip user-info unicast counts as a VIP change. Other unicasts are ignored.
        if(event.methodName == "unicastUserVipInfo" && event.serviceName == "velsanorVip") {
            KLog.i(TAG, "onVipChangeUnicast")
            resetRequestTime()
        }
    }

    @MessageBinding
    fun onLoginSuccess(event: LoginSuccessEvent) {
        KLog.w(TAG, "LoginSuccessEvent")
        resetRequestTime()
    }

    /**
     * Freshness compares now with requestTime through TimeUtil, which owns the length of the valid
     * window.
     */
    private fun isVipInfoFresh(): Boolean {
        val currentTimeMills = System.currentTimeMillis()
        return TimeUtil.isWithinValidPeriod(currentTimeMills, requestTime)
    }
}
