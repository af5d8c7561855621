package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class GetUserBindInfosCallback: ProtocolService.CallBack<VelsanorUser.GetUserBindInfosResp> {
    override fun get(): VelsanorUser.GetUserBindInfosResp = createGetUserBindInfosResp()

    fun createGetUserBindInfosResp(): VelsanorUser.GetUserBindInfosResp {
        return VelsanorUser.GetUserBindInfosResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.info(UserRepository.TAG, "getUserBindInfos onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetUserBindInfosResp>) {
        KLog.info(UserRepository.TAG, "getUserBindInfos " + (if ((response.message as VelsanorUser.GetUserBindInfosResp).code == 0) "Success " else "onError") + "code : " + (response.message as VelsanorUser.GetUserBindInfosResp).code + " -  " + (response.message as VelsanorUser.GetUserBindInfosResp).userBindInfos + "]")

        // On a nonzero code, the cache and the bind infos live data keep their earlier values.
        if((response.message as VelsanorUser.GetUserBindInfosResp).code == 0){
            val infos = (response.message as VelsanorUser.GetUserBindInfosResp).userBindInfos.toList()
            // The key is the uid at the time the reply arrives. If the account changed after the
            // request, the list is stored under the new uid.
            UserRepository.userBindInfoCache[AuthModelHolder.getUid()] = infos
            // The cache is filled before the bind infos live data changes, so an observer reading the cache
            // sees the new list.
            UserRepository.userBindInfosLiveData.value = infos
        }
    }
}
