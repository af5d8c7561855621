/*
 * Passes the reply to a user-info lookup to an optional IDataCallback and writes each returned
 * user into UserRepository's cache. A reply counts as loaded only with code 0 and at least one
 * user. Anything else, and any transport failure, goes to onDataNotAvailable.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class GetUserInfosCallback(private val callback: IDataCallback<List<VelsanorUser.UserInfo>>?) : ProtocolService.CallBack<VelsanorUser.GetUserInfosResp> {
    override fun get(): VelsanorUser.GetUserInfosResp = newGetUserInfosResp()
    fun newGetUserInfosResp(): VelsanorUser.GetUserInfosResp = VelsanorUser.GetUserInfosResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "getUserInfos onMessageFail [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetUserInfosResp>) {
        val resp = response.message as VelsanorUser.GetUserInfosResp

        KLog.i(UserRepository.TAG, "getUserInfos onMessageSuccess,code : ${resp.code} - content: ${resp.userInfos?.contentToString() ?: "user is null"}]")

        if (resp.code == 0 && resp.userInfos != null && resp.userInfos.isNotEmpty()) {
            // The callback is invoked before the loop below caches the users, so work done inside
            // onDataLoaded runs ahead of the cache writes.
            callback?.onDataLoaded(resp.userInfos.toList())
            resp.userInfos!!.forEach {
                UserRepository.saveUserInfoToCache(it)
            }
        } else {
            // An empty user list with code 0 also lands here; concatenating with a string turns a
            // null message into the text "null".
            callback?.onDataNotAvailable(resp.code, "" + resp.message)
        }
    }
}
