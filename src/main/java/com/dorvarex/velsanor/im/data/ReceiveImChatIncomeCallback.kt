/*
 * Passes the reply to a chat income receive request to an optional IDataCallback. When the code is
 * 0 and receiveResInfos has entries, the entries are copied into a List for onDataLoaded. Any
 * other reply goes to onDataNotAvailable with the reply's code and message. A transport failure
 * reports the service result code and the exception text.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult
import tv.athena.util.FP

/**
 * ClassName: ReceiveImChatIncomeCallback
 */
class ReceiveImChatIncomeCallback(private val callback: IDataCallback<List<SpfImdock.ImChatIncomeReceiveResInfo>>?) :
    ProtocolService.CallBack<SpfImdock.ImChatIncomeReceiveResp> {
    override fun get(): SpfImdock.ImChatIncomeReceiveResp =
        SpfImdock.ImChatIncomeReceiveResp()


    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "receiveImChatIncome fail,errorCode = $errorCode,ex = $ex")
        // When ex is null, toString gives the text "null" instead of throwing.
        callback?.onDataNotAvailable(errorCode.getResultCode(), ex.toString())
    }


    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.ImChatIncomeReceiveResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "receiveImChatIncome onMessageSuccess,result = $resp")
        // Both checks are needed: code 0 with an empty list still counts as not available.
        if (resp?.code == 0
            && !FP.empty(resp.receiveResInfos)
        ) {
            callback?.onDataLoaded(resp.receiveResInfos.toList())
        } else {
            // For example, code 0 with no entries reports code 0 to onDataNotAvailable.
            callback?.onDataNotAvailable(resp!!.code, resp.message)
        }
    }
}
