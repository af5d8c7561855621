/*
 * Picks one user's FlippedChat entry out of the flipped chat map reply and hands it to an optional
 * lambda. A reply with code 0 yields the entry stored under targetUid. The result is null when the
 * map is missing or lacks that key, for a nonzero code, and for a transport failure.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 请求返回回调处理类
 */
class FlippedChatCallback(private val callback: ((modified: FindYouPrivilege.FlippedChat?) -> Unit)?, private val targetUid: Long) : ProtocolService.CallBack<FindYouPrivilege.GetFlippedChatMapResp> {

    override fun get(): FindYouPrivilege.GetFlippedChatMapResp {
        return FindYouPrivilege.GetFlippedChatMapResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.GetFlippedChatMapResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "getFlippedChatMap onMessageSuccess,result = $resp")
        if (resp.code == 0) {
            // For example, a map holding only uid 42, looked up with targetUid 7, gives null.
            callback?.invoke(resp.flippedChatMap?.get(targetUid))
        } else {
            callback?.invoke(null)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getFlippedChatMap fail,errorCode = $errorCode,ex = $ex")
        callback?.invoke(null)
    }
}
