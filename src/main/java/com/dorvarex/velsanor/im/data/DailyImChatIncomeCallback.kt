/*
 * Turns the daily IM chat income reply into IDataCallback calls. A reply with code 0 goes to
 * onDataLoaded. A nonzero code goes to onDataNotAvailable with the server's code and message. With
 * a null callback, the reply is only logged.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 请求返回回调处理类
 */
class DailyImChatIncomeCallback(private val callback: IDataCallback<SpfImdock.GetDailyImChatIncomeResp>?) : ProtocolService.CallBack<SpfImdock.GetDailyImChatIncomeResp> {
    override fun get(): SpfImdock.GetDailyImChatIncomeResp {
        return SpfImdock.GetDailyImChatIncomeResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.GetDailyImChatIncomeResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "getDailyImChatIncome onMessageSuccess,result = $resp")
        if (resp.code == 0) {
            callback?.onDataLoaded(resp)
        } else {
            callback?.onDataNotAvailable(resp.code, resp.message)
        }
    }

    /**
     * A transport failure reports the ServiceFailResult code and the exception's string form,
     * which is "null" when no exception was given.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getDailyImChatIncome fail,errorCode = $errorCode,ex = $ex")
        callback?.onDataNotAvailable(errorCode.resultCode, "$ex")
    }
}
