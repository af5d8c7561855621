/*
 * Turns the reply to a login status query into a map for an optional callback. With reply code 0
 * it passes the server's userStatusMap, or an empty map if that map is null. A nonzero code or a
 * transport failure also passes an empty map, so callers treat every user as not online.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

/**
 * ClassName: QueryUserLoginStatusCallback
 */
class QueryUserLoginStatusCallback(private val callback: ((MutableMap<*, *>?) -> Unit)?) :
    ProtocolService.CallBack<VelsanorUser.QueryUserLoginStatusResp> {
    /**
     * Gives the service an empty response instance to parse the reply into.
     */
    override fun get(): VelsanorUser.QueryUserLoginStatusResp =
        VelsanorUser.QueryUserLoginStatusResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "queryUserLoginStatus error : $errorCode,msg = $ex")
        callback?.invoke(mutableMapOf<Any, Any>())
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.QueryUserLoginStatusResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "queryUserLoginStatus success")
        // The reply message is forced non-null here, so a missing message throws before the
        // callback runs.
        if (resp!!.code == 0) {
            callback?.invoke(resp.userStatusMap ?: mutableMapOf<Any, Any>()) //返回是否在线
        } else {
            //都认为不在线
            callback?.invoke(mutableMapOf<Any, Any>())
        }
    }
}
