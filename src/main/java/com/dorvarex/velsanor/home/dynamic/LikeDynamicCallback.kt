/*
 * Maps the reply to a like request to a Boolean for the caller. After the service decodes into the
 * empty LikeDynamicResp from get(), onMessageFail reports false. onMessageSuccess reports true
 * when resCode is 0. For any other code it reports false and shows the server's message as a
 * toast. The transport resultCode is only logged.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class LikeDynamicCallback(private val callback: (Boolean) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.LikeDynamicResp> {

    override fun get(): SpfAsyncdynamic.LikeDynamicResp {
        return SpfAsyncdynamic.LikeDynamicResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "likeDynamic onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(false)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.LikeDynamicResp>) {
        KLog.i(DynamicRepository.TAG, "likeDynamic onSuccess [code : ${response.resultCode}]")
        // A null decoded message skips the let block, so the caller's callback is not invoked for
        // that reply.
        with((response.message as SpfAsyncdynamic.LikeDynamicResp?)) {
            this?.let {
                if (it.resCode == 0) {
                    callback.invoke(true)
                } else {
                    // The callback runs before the toast, so a callback that throws would stop the
                    // toast from showing.
                    callback.invoke(false)
                    ToastUtil.showToast(it.message)
                }
            }
        }
    }
}
