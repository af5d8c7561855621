/*
 * Forwards the deduce video IM income reply to an optional lambda. Any received reply is passed
 * whole, whatever its code, and a transport failure passes null. The caller must therefore check
 * both for null and for the reply's code.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 请求返回回调处理类
 */
class DeduceVideoImIncomeCallback(private val callback: ((modified: SpfImdock.DeduceVideoImIncomeResp?) -> Unit)?) : ProtocolService.CallBack<SpfImdock.DeduceVideoImIncomeResp> {
    /**
     * Returns a new empty response object on each call.
     */
    override fun get(): SpfImdock.DeduceVideoImIncomeResp { return SpfImdock.DeduceVideoImIncomeResp() }

    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.DeduceVideoImIncomeResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "deduceVideoImIncome onMessageSuccess,result = $resp")
        callback?.invoke(resp)
    }

    /**
     * Null marks a transport failure.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "deduceVideoImIncome fail,errorCode = $errorCode,ex = $ex")
        callback?.invoke(null)
    }
}
