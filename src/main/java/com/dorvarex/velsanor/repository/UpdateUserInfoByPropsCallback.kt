/*
 * Handles the reply to a user-info update. On a zero code the returned user is passed to the
 * caller and then cached in UserRepository. On any other code a toast is shown before the caller's
 * onDataNotAvailable runs. Transport failures skip the toast and only reach the caller.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

 class UpdateUserInfoByPropsCallback(val callback: IDataCallback<VelsanorUser.UserInfo>?) : ProtocolService.CallBack<VelsanorUser.UpdateUserInfoByPropsResp> {
    override fun get(): VelsanorUser.UpdateUserInfoByPropsResp = VelsanorUser.UpdateUserInfoByPropsResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.UpdateUserInfoByPropsResp>) {
        KLog.i(UserRepository.TAG, "updateUserInfo ${if ((response.message as VelsanorUser.UpdateUserInfoByPropsResp).code == 0) "Success " else "onError"}code : ${(response.message as VelsanorUser.UpdateUserInfoByPropsResp).code} -  ${(response.message as VelsanorUser.UpdateUserInfoByPropsResp).userInfo}]")
        if ((response.message as VelsanorUser.UpdateUserInfoByPropsResp).code == 0) {
            // The caller runs before the cache write, so reading the cache from onDataLoaded may
            // still return the older user.
            callback?.onDataLoaded((response.message as VelsanorUser.UpdateUserInfoByPropsResp).userInfo)
            UserRepository.saveUserInfoToCache((response.message as VelsanorUser.UpdateUserInfoByPropsResp).userInfo)
        } else {
            // Codes 1 and 3 show fixed validation strings and -5 shows a fixed resource. Code 2013
            // and every other code show the server message, so the 2013 branch behaves exactly
            // like else.
            when ((response.message as VelsanorUser.UpdateUserInfoByPropsResp).code) {
                1 -> {
                    ToastUtil.showToast(ContextHolder.getString(R.string.nickname_validate))
                }
                3 -> {
                    ToastUtil.showToast(ContextHolder.getString(R.string.profile_validate))
                }
                -5 -> {
                    ToastUtil.showToastRes(R.string.ucp_arena_route_error)
                }
                2013 -> {
                    ToastUtil.showToast((response.message as VelsanorUser.UpdateUserInfoByPropsResp).message)
                }
                else -> {
                    ToastUtil.showToast((response.message as VelsanorUser.UpdateUserInfoByPropsResp).message)
                }
            }
            // The caller receives the same code and message only after the user has already been
            // shown a toast for this failure.
            callback?.onDataNotAvailable((response.message as VelsanorUser.UpdateUserInfoByPropsResp).code, (response.message as VelsanorUser.UpdateUserInfoByPropsResp).message)

        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "updateUserInfo onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
        // No toast is shown here, unlike the failed server code path.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
