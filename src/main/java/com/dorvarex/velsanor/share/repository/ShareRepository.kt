/*
 * Turns ProtocolService's callback-based request for one uid's gift-interactive user list into a
 * suspending function. The request targets the velsanorLivePlay server's
 * queryGiftInteractiveUserList function, and the coroutine resumes from whichever callback
 * ProtocolService invokes.
 */
package com.dorvarex.velsanor.share.repository

import com.velsanor.proto.nano.VelsanorLiveplay.QueryGiftInteractiveUserListReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryGiftInteractiveUserListResp
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object ShareRepository  {
    // Resumes with an empty array when the request fails.
    suspend fun queryGiftInteractiveUsers(userId:Long):Array<UserInfo> {
        // suspendCoroutine must be resumed exactly once. Each callback branch resumes once, and if
        // ProtocolService never calls back, the caller stays suspended.
        return suspendCoroutine { continuation ->
            val req = QueryGiftInteractiveUserListReq()
            req.uid = userId
            SvcRequest().apply {
                functionName = "queryGiftInteractiveUserList"
                serverName = "velsanorLivePlay"
                reqParam = req
            }.also {
                KLog.i("ShareRepository", "mFunctionName: ${it.functionName} mServerName: ${it.serverName} mReqParam: ${it.reqParam}")

                ProtocolService.sendRequest(it, object : ProtocolService.CallBack<QueryGiftInteractiveUserListResp> {
                    override fun get(): QueryGiftInteractiveUserListResp {
                        return QueryGiftInteractiveUserListResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e("ShareRepository", "queryGiftInteractiveUserList() onMessageFail, errorCode: ${errorCode.resultCode}, description: ${errorCode.description}")
                        val data = arrayOf<UserInfo>()
                        continuation.resume(data)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<QueryGiftInteractiveUserListResp>) {
                        // The cast expects the response type named for this callback. Any other
                        // type throws inside the callback before resume, which leaves the
                        // coroutine suspended.
                        val resp = response.message as QueryGiftInteractiveUserListResp

                        // A non-zero resp.code ends in the same empty array as a transport
                        // failure, so callers cannot tell an error from a user list that is simply
                        // empty.
                        if (resp.code == 0) {
                            continuation.resume(resp.userInfoList)
                        } else {
                            val data = arrayOf<UserInfo>()
                            continuation.resume(data)
                            KLog.e("ShareRepository", "queryGiftInteractiveUserList fail, errorCode:${resp.code}, message:${resp.message}")
                        }
                    }

                })
            }
        }
    }
}
