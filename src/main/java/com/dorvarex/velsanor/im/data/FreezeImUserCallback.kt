/*
 * Receives the reply to a freeze IM user request and only logs it. Success is logged at info level
 * with the reply, and failure at error level with the code and exception. The class holds no
 * callback, so no result is passed on.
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
class FreezeImUserCallback : ProtocolService.CallBack<SpfImdock.freezeImUserResp> {
    override fun get(): SpfImdock.freezeImUserResp {
        return SpfImdock.freezeImUserResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.freezeImUserResp>) {
        KLog.i("ChatRepository", "freezeImUserRequest() onMessageSuccess,result = ${response.message}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "freezeImUserRequest() fail,errorCode = $errorCode,ex = $ex")
    }
}
