/*
 * Handles the reply to the login-success request. A zero code with a user info caches the user,
 * notifies the caller and then starts a chain of post-login side effects across other services.
 * Any other code, or a transport failure, goes to the caller's onDataNotAvailable. UserRepository
 * is the shared state this callback writes, holding the cached user and the two feature flags.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.personal.usermode.UserModeManager
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.google.protobuf.nano.MessageNano
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.pref.PrefManager

class LoginSuccessCallback(val callback: IDataCallback<VelsanorUser.UserInfo>?) : ProtocolService.CallBack<VelsanorUser.LoginSuccessResp> {
    override fun get(): VelsanorUser.LoginSuccessResp = VelsanorUser.LoginSuccessResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.LoginSuccessResp>) {
        KLog.i(UserRepository.TAG, "loginSuccess onMessageSuccess, code : ${(response.message as VelsanorUser.LoginSuccessResp).code} ， ${(response.message as VelsanorUser.LoginSuccessResp).userInfo}, user status = ${(response.message as VelsanorUser.LoginSuccessResp).autoSayHiStatus}, show index = ${(response.message as VelsanorUser.LoginSuccessResp).indexShowStatus}")
        val userInfo = (response.message as VelsanorUser.LoginSuccessResp).userInfo
        // Both checks are needed, because a zero code with a null userInfo falls into the else
        // branch and is reported with the server code and message.
        if ((response.message as VelsanorUser.LoginSuccessResp).code == 0 && userInfo != null) {
            UserRepository.saveUserInfoToCache(userInfo)
            // The caller is notified before the flags and youth mode below are updated, so code
            // run inside onDataLoaded may still see their previous values.
            callback?.onDataLoaded(userInfo)
            // Both flags are true only for a status of exactly 1; 0 or any other value turns them
            // off.
            UserRepository.autoSayHiEnabled = (response.message as VelsanorUser.LoginSuccessResp).autoSayHiStatus == 1
            UserRepository.visitorEnabled = (response.message as VelsanorUser.LoginSuccessResp).indexShowStatus == 1
            UserRepository.queryGiftToastForNewUser()
            UserModeManager.getInstance().restoreYouthMode((response.message as VelsanorUser.LoginSuccessResp).youthMode)
            Axis.getService(IHiido::class.java)?.reportLogin()
            // Each service lookup is null-safe, so a missing service is skipped without stopping
            // the later steps.
            Axis.getService(IIMChatService::class.java)?.openHummer(userInfo.uid)
            Axis.getService(IWebViewService::class.java)?.snyWebCookie()
            Axis.getService(IPayUIService::class.java)?.getRechargeConfig(true)
            // The uid is stored only after all the steps above have run.
            PrefManager.getPref()?.putLong("LAST_LOGIN_SUCCESS_UID", userInfo.uid)
        } else {
            callback?.onDataNotAvailable((response.message as VelsanorUser.LoginSuccessResp).code, (response.message as VelsanorUser.LoginSuccessResp).message)
            // Code 1 also carries random avatar info, which is passed on after the caller has been
            // told of the failure.
            if ((response.message as VelsanorUser.LoginSuccessResp).code == 1) {
                UserRepository.updateRandomAvatar((response.message as VelsanorUser.LoginSuccessResp).randomAvatarInfo)
            }
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "loginSuccess onMessageFail [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
