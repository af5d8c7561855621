/*
 * Delivers the recommended user list to a callback as a non-null list on every outcome. get()
 * gives an empty response instance of the expected type.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetImRecommendUserListCallback(val callback: ((List<VelsanorUser.UserInfo>) -> Unit)?) : ProtocolService.CallBack<VelsanorNotice.GetImRecommendUserListResp> {
    override fun get(): VelsanorNotice.GetImRecommendUserListResp {
        return VelsanorNotice.GetImRecommendUserListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "getImRecommendUserList error : $errorCode,msg = $ex")
        // Failure is reported as an empty list, so callers cannot tell an error from having no
        // recommendations.
        callback?.invoke(emptyList())
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.GetImRecommendUserListResp>) {
        KLog.i("ChatRepository", "getImRecommendUserList success , result = ${response.message}")
        val result = response.message
        // The result code is not checked. Any response yields its users copied into a List, and a
        // null userInfos array yields an empty list.
        callback?.invoke(result?.userInfos?.toList() ?: emptyList())
    }
}
