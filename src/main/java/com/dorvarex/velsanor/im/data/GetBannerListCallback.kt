/*
 * Converts the banner list reply into a plain list for an optional lambda. Code 0 gives the
 * reply's banners, while a nonzero code or a transport failure gives an empty list. Callers
 * therefore cannot tell an error apart from having no banners.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

internal class GetBannerListCallback(private val callback: ((List<VelsanorLiveplay.Banner>) -> Unit)?) : ProtocolService.CallBack<VelsanorLiveplay.GetBannerListResp> {
    override fun get(): VelsanorLiveplay.GetBannerListResp { return VelsanorLiveplay.GetBannerListResp() }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetBannerListResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "getBannerList success , result = $resp")

        if (resp.code == 0) {
            // asList wraps the reply's banner array as a List.
            callback?.invoke(resp.bannerList.asList())
        } else {
            callback?.invoke(arrayListOf())
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getBannerList error : $errorCode,msg = $ex")
        callback?.invoke(arrayListOf())
    }
}
