/*
 * Delivers the user intimacy list to a callback, but only for responses with code 0. get() returns
 * an empty response of the expected type.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetUserIntimacyHotListCallback(val callback: ((List<VelsanorNotice.UserIntimacy>) -> Unit)?) : ProtocolService.CallBack<VelsanorNotice.GetUserIntimacyListResp> {
    override fun get(): VelsanorNotice.GetUserIntimacyListResp {
        return VelsanorNotice.GetUserIntimacyListResp()
    }

    /**
     * Failures are only logged; the callback is not invoked here, nor for nonzero codes.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "getUserIntimacyList fail,errorCode = $errorCode,ex = $ex")
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.GetUserIntimacyListResp>) {
        val result = response.message
        KLog.i("ChatRepository", "getUserIntimacyList onMessageSuccess,result = ${result.code}")
        if (result.code == 0) {
            // A null userIntimacyList becomes an empty mutable list, so on success the callback
            // always receives a non-null list.
            callback?.invoke(result.userIntimacyList?.toMutableList() ?: mutableListOf())
        }
    }
}
