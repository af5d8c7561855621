/*
 * Passes the reply to a gift receive request to an optional IDataCallback in the same way as the
 * chat income handler. A reply with code 0 and a non-empty receiveResInfos array is copied into a
 * List for onDataLoaded. A nonzero code or an empty array goes to onDataNotAvailable. A transport
 * failure reports the service result code and the exception text.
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
 * ClassName: ReceiveImGiftCallback
 */
class ReceiveImGiftCallback(private val callback: IDataCallback<List<SpfImdock.ImGiftReceiveResInfo>>?) :
    ProtocolService.CallBack<SpfImdock.ImGiftReceiveResp> {
    override fun get(): SpfImdock.ImGiftReceiveResp =
        SpfImdock.ImGiftReceiveResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "receiveImGift() fail,errorCode = $errorCode,ex = $ex")
        callback?.onDataNotAvailable(errorCode.getResultCode(), ex.toString())
    }


    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.ImGiftReceiveResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "receiveImGift() onMessageSuccess,result = $resp")
        // The safe call makes a null message fail the code check, and the branch below then throws
        // on it.
        if (resp?.code == 0
            && !FP.empty(resp.receiveResInfos)
        ) {
            callback?.onDataLoaded(resp.receiveResInfos.toList())
        } else {
            callback?.onDataNotAvailable(resp!!.code, resp.message)
        }
    }
}
