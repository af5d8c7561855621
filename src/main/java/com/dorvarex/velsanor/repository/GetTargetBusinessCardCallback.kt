/*
 * Delivers the reply to a business-card request to an optional Kotlin function instead of an
 * IDataCallback. The function receives the response on success and null on a transport failure, so
 * a null argument is the only failure signal it gets.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class GetTargetBusinessCardCallback constructor(private val function: ((response: VelsanorUser.GetTargetBusinessCardResp?) -> Unit)?) : ProtocolService.CallBack<VelsanorUser.GetTargetBusinessCardResp> {

    override fun get(): VelsanorUser.GetTargetBusinessCardResp = newGetTargetBusinessCardResp()
    fun newGetTargetBusinessCardResp(): VelsanorUser.GetTargetBusinessCardResp = VelsanorUser.GetTargetBusinessCardResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e(UserRepository.TAG, "fetchProfileCardInfo() onMessageFail: ", ex)
        function?.invoke(null)
    }

    /**
     * The reply's code is not checked, so the function also receives replies with a non-zero code
     * and must inspect the code itself.
     */
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetTargetBusinessCardResp>) {
        val resp = response.message as VelsanorUser.GetTargetBusinessCardResp
        KLog.i(UserRepository.TAG, "fetchProfileCardInfo() onMessageSuccess message: $resp")
        function?.invoke(response.message as VelsanorUser.GetTargetBusinessCardResp)
    }
}
