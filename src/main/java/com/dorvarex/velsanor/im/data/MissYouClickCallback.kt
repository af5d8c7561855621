/*
 * Passes the outcome of a miss-you request to an optional (success, message) lambda and logs each
 * outcome; when the lambda is null, only the logs remain.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class MissYouClickCallback(private val callback: ((Boolean, String) -> Unit)?) : ProtocolService.CallBack<VelsanorNotice.MissYouResp> {
    override fun get() = VelsanorNotice.MissYouResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.MissYouResp>) {
        val data = response.message
        KLog.i("ChatRepository","missYouClick success , result = ${data}")
        if (null != callback) {
            // Success means code 0, and the server's message is passed on unchanged.
            callback.invoke(data.code == 0, data.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository","missYouClick error : ${errorCode},msg = $ex")
        if (null != callback)
        // On a transport failure the caller gets false and the failure's description.
        callback.invoke(false, errorCode.description)
    }
}
