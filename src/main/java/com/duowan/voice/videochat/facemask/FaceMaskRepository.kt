/*
 * Requests masked-gift info for a target user from velsanorLivePlay on the IO dispatcher. It logs
 * the outcome, shows a toast with the server message on failure, and returns the response or null.
 */
package com.duowan.voice.videochat.facemask

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

object FaceMaskRepository {

    val TAG = "FaceMaskRepository"

    suspend fun fetchMaskedGiftInfo(
        targetUid: Long
    ): VelsanorLiveplay.GetMaskedGiftInfoResp? = withContext(Dispatchers.IO) {
        val req = SvcRequest().apply {
            functionName = "getMaskedGiftInfo"
            serverName = "velsanorLivePlay"

            reqParam = VelsanorLiveplay.GetMaskedGiftInfoReq().apply {
                this.targetUid = targetUid
            }
        }

        // The three lambdas supply an empty response to fill and read its code and message.
        val result: ServiceResult<VelsanorLiveplay.GetMaskedGiftInfoResp> = sendRequest(req,
            { VelsanorLiveplay.GetMaskedGiftInfoResp() },
            { it.code },
            { it.message }
        )
        // Throws CancellationException if the caller was cancelled during the request, so no toast
        // or log follows a cancelled call.
        ensureActive()

        when (result) {
            is ServiceResult.Success -> {
                KLog.info(TAG, "getMaskedGiftInfoReq succeed. target gift id = ${result.value}.")
            }
            is ServiceResult.Failure -> {
                // The server's error text is shown to the user directly.
                ToastUtil.showToast(result.errorMessage)
                KLog.info(TAG, "getMaskedGiftInfoReq failed = ${result.errorMessage} code = ${result.errorCode}.")
            }
        }
        result.getOrNull()
    }
}
