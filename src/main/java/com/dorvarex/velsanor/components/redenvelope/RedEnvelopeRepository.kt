/*
 * Wraps four calls to the "findYouMission" server in one object. Each call builds a nano request,
 * packs it into an SvcRequest with a function name and the shared server name, logs it, and hands
 * it to ProtocolService.sendRequest with a callback. The first two methods turn that callback into
 * a suspend result through suspendCoroutine, resuming on whichever of the fail or success paths
 * runs. The last two pass their result to a caller-supplied lambda instead. The object keeps no
 * state between calls apart from the constant server name.
 */
package com.dorvarex.velsanor.components.redenvelope

import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.FindYouMission.GetNewUserGiftReq
import com.velsanor.proto.nano.FindYouMission.GetNewUserGiftResp
import com.velsanor.proto.nano.FindYouMission.OpenWelfareReq
import com.velsanor.proto.nano.FindYouMission.OpenWelfareResp
import com.velsanor.proto.nano.FindYouMission.QueryWelfareActivityReq
import com.velsanor.proto.nano.FindYouMission.QueryWelfareActivityResp
import com.velsanor.proto.nano.FindYouMission.ReceiveNewUserGiftReq
import com.velsanor.proto.nano.FindYouMission.ReceiveNewUserGiftResp
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object RedEnvelopeRepository {
    /**
     * Every request built here uses this server name, so the requests differ only in function name
     * and request body.
     */
    private const val SERVICE_NAME = "findYouMission"
    /**
     * Suspends until ProtocolService answers and resumes with the response only when its code is
     * 0. A server-side error code and a transport failure therefore both reach the caller as null
     * and cannot be told apart.
     */
    suspend fun queryWelfareActivity(sid: Long): QueryWelfareActivityResp? = suspendCoroutine {
        val req = QueryWelfareActivityReq().apply {
            this.sid = sid
        }
        val reqData = SvcRequest().also { svc ->
            svc.functionName = "queryWelfareActivity"
            svc.serverName = SERVICE_NAME
            svc.reqParam = req
        }
        KLog.i("RedEnvelopeRepository", "mFunctionName: ${reqData.functionName} mServerName: ${reqData.serverName} mReqParam: ${reqData.reqParam}")
        ProtocolService.sendRequest(reqData, object : ProtocolService.CallBack<QueryWelfareActivityResp> {
            // Each call supplies a fresh, empty response object of the type this request expects.
            override fun get(): QueryWelfareActivityResp {
                return QueryWelfareActivityResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                 KLog.i("RedEnvelopeRepository", "queryWelfareVoucherActivity onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                // On a transport failure the error code, description and exception go only to the
                // log, and the caller just sees null.
                it.resume(null)
            }

            override fun onMessageSuccess(response: NanoMessageResult<QueryWelfareActivityResp>) {
                KLog.i("RedEnvelopeRepository", "queryWelfareActivity success message: ${(response.message as QueryWelfareActivityResp)}")
                // A response that arrives with a non-zero code is treated as a failure. For
                // example, code 3 resumes with null even though a message was received.
                if(( response.message as QueryWelfareActivityResp).code == 0){
                    it.resume(response.message)
                } else {
                    it.resume(null)
                }

            }
        })
    }

    /**
     * Unlike queryWelfareActivity, this does not check code on success, so a non-zero server code
     * comes back as a non-null response. Null here means only that the request itself failed, and
     * callers must inspect code themselves.
     */
    suspend fun openWelfare(sid: Long, activityId: Int): OpenWelfareResp? = suspendCoroutine {
        val req = OpenWelfareReq().apply {
            this.sid = sid
            this.activityId = activityId
        }
        val reqData = SvcRequest().also { svc ->
            svc.functionName = "openWelfare"
            svc.serverName = SERVICE_NAME
            svc.reqParam = req
        }
        KLog.i("RedEnvelopeRepository", "mFunctionName: ${reqData.functionName} mServerName: ${reqData.serverName} mReqParam: ${reqData.reqParam}")
        ProtocolService.sendRequest(reqData, object : ProtocolService.CallBack<OpenWelfareResp> {
            override fun get(): OpenWelfareResp {
                return OpenWelfareResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                 KLog.i("RedEnvelopeRepository", "openWelfare onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                it.resume(null)
            }

            override fun onMessageSuccess(response: NanoMessageResult<OpenWelfareResp>) {
                KLog.i("RedEnvelopeRepository", "openWelfare success message: ${(response.message as OpenWelfareResp)}")
                    // Resumes with the response whatever its code is.
                    it.resume(response.message)

            }
        })
    }

    /**
     * Delivers only the newUserGift field rather than the whole response. The lambda gets null on
     * a transport failure or on a non-zero code.
     */
    fun getNewUserGift(callback: (FindYouMission.NewUserGift?) -> Unit) {
        val req = GetNewUserGiftReq()
        val reqData = SvcRequest().also { svc ->
            svc.functionName = "getNewUserGift"
            svc.serverName = SERVICE_NAME
            svc.reqParam = req
        }
        KLog.i("RedEnvelopeRepository", "mFunctionName: ${reqData.functionName} mServerName: ${reqData.serverName} mReqParam: ${reqData.reqParam}")
        ProtocolService.sendRequest(reqData, object : ProtocolService.CallBack<GetNewUserGiftResp> {
            override fun get(): GetNewUserGiftResp {
                return GetNewUserGiftResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                 KLog.i("RedEnvelopeRepository", "getNewUserGift onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.invoke(null)
            }

            override fun onMessageSuccess(response: NanoMessageResult<GetNewUserGiftResp>) {
                // Logs "Success" or "onError" from the same code check that picks the branch
                // below, and prints an empty string when there is no gift.
                KLog.i("RedEnvelopeRepository", "getNewUserGift ${if((response.message as GetNewUserGiftResp).code == 0) "Success" else "onError"}" +
                        "code: ${(response.message as GetNewUserGiftResp).code} -  ${response.message?.newUserGift ?: ""}]")
                if ((response.message as GetNewUserGiftResp).code == 0) {
                    // newUserGift may itself be null while code is 0, which looks the same to the
                    // caller as an error.
                    callback?.invoke(response.message?.newUserGift)
                } else {
                    // 错误处理
                    callback?.invoke(null)
                }
            }
        })
    }

    /**
     * Reports a single Int: the server's code on success, where 0 is logged as success, or
     * ServiceFailResult's resultCode on a transport failure. Both kinds of error share one value
     * space, so callers cannot tell which side produced a non-zero value.
     */
    fun receiveNewUserGift(callback: (Int) -> Unit) {
        val req = ReceiveNewUserGiftReq()
        val reqData = SvcRequest().also { svc ->
            svc.functionName = "receiveNewUserGift"
            svc.serverName = SERVICE_NAME
            svc.reqParam = req
        }
        KLog.i("RedEnvelopeRepository", "mFunctionName: ${reqData.functionName} mServerName: ${reqData.serverName} mReqParam: ${reqData.reqParam}")
        ProtocolService.sendRequest(reqData, object : ProtocolService.CallBack<ReceiveNewUserGiftResp> {
            override fun get(): ReceiveNewUserGiftResp {
                return ReceiveNewUserGiftResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
               KLog.i("RedEnvelopeRepository", "receiveNewUserGift onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                // 失败时回调错误码
                callback?.invoke(errorCode.resultCode)
            }

            override fun onMessageSuccess(response: NanoMessageResult<ReceiveNewUserGiftResp>) {
                KLog.i("RedEnvelopeRepository", "receiveNewUserGift ${if((response.message as ReceiveNewUserGiftResp).code == 0) "Success" else "onError"}code: ${(response.message as ReceiveNewUserGiftResp).code} -  ${response.message?.message ?: ""}]")
                // Passes the server's code through unchanged, including non-zero values; the
                // message text is only logged.
                callback?.invoke((response.message as ReceiveNewUserGiftResp).code)
            }
        })
    }
}
