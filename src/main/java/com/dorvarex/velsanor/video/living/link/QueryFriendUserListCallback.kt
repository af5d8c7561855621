/*
 * Handles the reply to a friend user list request that is sent elsewhere through ProtocolService:
 * it logs the result, then passes a non-empty user list to the callback, or an error code and
 * message otherwise.
 */
package com.dorvarex.velsanor.video.living.link

import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryFriendUserListCallback : ProtocolService.CallBack<VelsanorLiveplay.QueryFriendUserListResp> {
    /**
     * Assign this before the request is sent; while it is null the outcome is only logged.
     */
    var callback: IDataCallback<List<VelsanorUser.UserInfo>>? = null

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryFriendUserListResp>) {
        KLog.i(
            LiveLinkRepository.TAG,
            "queryFriendUserList ${if (response.message.code == 0) "Success " else "onError"}" +
                    "code : ${response.message.code} -  ${response.message.message}]"
        )
        // The safe call makes a null list give null, and null == false is false, so a null list
        // and an empty list both fall to the else branch. A code-0 reply with no users therefore
        // calls onDataNotAvailable(0, message).
        if (response.message.code == 0 && response.message.userInfoList?.isNullOrEmpty() == false) {
            callback?.onDataLoaded(response.message.userInfoList.toList())
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(
            LiveLinkRepository.TAG,
            "queryFriendUserList onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
        )
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun get(): VelsanorLiveplay.QueryFriendUserListResp = createResponse()

    fun createResponse(): VelsanorLiveplay.QueryFriendUserListResp = VelsanorLiveplay.QueryFriendUserListResp()
}
