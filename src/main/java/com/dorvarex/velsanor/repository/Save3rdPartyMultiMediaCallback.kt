/*
 * Handles the reply to saving third-party media. A zero code reports success to the caller, copies
 * the submitted media onto the current user info held in UserRepository's live data, and starts a
 * fresh user-info fetch. Other codes and transport failures are passed to onDataNotAvailable.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * media is the value that was sent, kept so the local user can be patched without relying on the
 * response's own copy.
 */
class Save3rdPartyMultiMediaCallback(val callback: IDataCallback<Int>?, val media: VelsanorUser.ThirdPartyMultiMedia) : ProtocolService.CallBack<VelsanorUser.Save3rdPartyMultiMediaResp> {

    override fun get(): VelsanorUser.Save3rdPartyMultiMediaResp = VelsanorUser.Save3rdPartyMultiMediaResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.Save3rdPartyMultiMediaResp>) {
        KLog.i(UserRepository.TAG, "save3rdPartyMultiMedia ${if ((response.message as VelsanorUser.Save3rdPartyMultiMediaResp).code == 0) "Success " else "onError"}，code : ${(response.message as VelsanorUser.Save3rdPartyMultiMediaResp).code} -  ${(response.message as VelsanorUser.Save3rdPartyMultiMediaResp).thirdPartyMultiMedia}]")
        if ((response.message as VelsanorUser.Save3rdPartyMultiMediaResp).code == 0) {
            KLog.i("instagram token", "instagram token   更新ins 数据成功")
            // The caller receives the code itself, so on this path it is always 0.
            callback?.onDataLoaded((response.message as VelsanorUser.Save3rdPartyMultiMediaResp).code)
            var userInfo = UserRepository.currentUserInfoLiveData.value as VelsanorUser.UserInfo?
            if (userInfo != null) {
                userInfo.instagram = media
                // The refresh runs for the uid from AuthModelHolder, and this callback ignores
                // both of its outcomes.
                UserRepository.getUserInfo2(AuthModelHolder.getUid(), object : IDataCallback<VelsanorUser.UserInfo> {
                    override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                        // the request only refreshes the user info, the result is not used here
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    }
                })
            }
        } else {
            KLog.i("instagram token", "instagram token   更新ins 数据失败")
            callback?.onDataNotAvailable((response.message as VelsanorUser.Save3rdPartyMultiMediaResp).code, "${(response.message as VelsanorUser.Save3rdPartyMultiMediaResp).message}")
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "save3rdPartyMultiMedia onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
        KLog.i("instagram token", "instagram token   更新ins 数据失败")
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
