/*
 * Asks the lpfActivity service, through ProtocolService, whether an activity window is present for
 * a room. It builds a request from anchorFlag and sid and reports the result to a (success, resp)
 * callback. A transport failure gives (false, null). A reply with a non-null message gives (true,
 * resp) whatever resp.code is.
 */
package com.duowan.voice.room.banner

import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.VelsanorLpfActivity
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object BannerRepository {

    val TAG = "BannerRepository"

    fun queryActivityWindowPresent(
        anchorFlag: Boolean,
        sid: Long,
        callback: (success: Boolean, resp: VelsanorLpfActivity.IfActivityWindowPresentResp?) -> Unit
    ) {
        // The request carries only the anchor flag and the room sid.
        val req = VelsanorLpfActivity.IfActivityWindowPresentReq().also {
            it.anchorFlag = anchorFlag
            it.sid = sid
        }
        KLog.i(TAG, "ifActivityWindowPresent start")
        val mSvcRequest = SvcRequest().also {
            it.functionName = "ifActivityWindowPresent"
            it.serverName = "lpfActivity"
            it.reqParam = req
        }
        KLog.i(
                TAG,
                "mFunctionName: " + mSvcRequest.functionName +
                        " mServerName: " + mSvcRequest.serverName +
                        " mReqParam: " + mSvcRequest.reqParam
        )
        ProtocolService.sendRequest(mSvcRequest, object : ProtocolService.CallBack<VelsanorLpfActivity.IfActivityWindowPresentResp> {

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "ifActivityWindowPresent [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback.invoke(false, null)
            }

            // Hands the protocol layer a new, empty response object on every call.
            override fun get(): VelsanorLpfActivity.IfActivityWindowPresentResp {
        return VelsanorLpfActivity.IfActivityWindowPresentResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLpfActivity.IfActivityWindowPresentResp>) {
                // The cast is safe here, so a message of another type logs a null code instead of
                // throwing.
                val resp = (response.message as? VelsanorLpfActivity.IfActivityWindowPresentResp)
                KLog.i(
                        TAG,
                        "ifActivityWindowPresent ${if (resp?.code == 0) "Success " else "onError"}code : ${resp?.code} -  ${resp}]"
                )
                // success=true means only that a message arrived; a non-zero resp.code still goes
                // out as true, so callers must check code themselves.
                if (response.message != null) {
                    callback.invoke(true, response.message as VelsanorLpfActivity.IfActivityWindowPresentResp)
                } else {
                    callback.invoke(false, null)
                }
            }
        })
    }
}
