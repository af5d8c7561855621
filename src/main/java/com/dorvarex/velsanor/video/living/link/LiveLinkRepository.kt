/*
 * Five independent request helpers for the velsanorLivePlay server share only the log tag, which
 * the three callback classes in this package also use. Data flows from the caller's arguments into
 * a nano request message, which is wrapped in an SvcRequest naming the server and function. The
 * reply arrives asynchronously through an anonymous ProtocolService.CallBack, whose get() gives
 * ProtocolService a newly built response instance of the expected type. No method returns
 * anything, so callers learn the outcome only through their IDataCallback. In queryRoomData, a
 * code-0 reply without roomData also goes to onDataNotAvailable.
 */
package com.dorvarex.velsanor.video.living.link

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * Wraps the velsanorLivePlay calls used for linking. Every method builds a request, logs it and
 * sends it through ProtocolService. A reply with code 0 goes to onDataLoaded. Any other code, or a
 * transport failure, goes to onDataNotAvailable. A null callback still sends the request, and the
 * outcome is only logged.
 */
object LiveLinkRepository {
    /**
     * Internal visibility lets QueryFriendUserListCallback, QueryOnlineUserCallback and
     * SignUpAwardNoticeCallback log under this same tag, so all link traffic can be filtered
     * together.
     */
    internal val TAG = "LinkRepository"

    /**
     * Delivers the RoomData only when the reply has both code 0 and a roomData; every other reply
     * becomes an onDataNotAvailable call.
     */
    fun queryRoomData(sid: Long?, callback: IDataCallback<VelsanorLiveplay.RoomData>?) {
        val queryRoomDataReq = VelsanorLiveplay.QueryRoomDataReq()
        // A null sid is not rejected locally: queryRoomData(null, cb) sends a request for sid 0
        // and leaves the outcome to the server's reply.
        queryRoomDataReq.sid = sid ?: 0

        val svcRequest = SvcRequest<VelsanorLiveplay.QueryRoomDataResp>()
        svcRequest.functionName = "queryRoomData"
        svcRequest.serverName = "velsanorLivePlay"
        svcRequest.reqParam = queryRoomDataReq
        // The request is logged before it is sent, so it appears in the log even when the
        // transport then fails.
        KLog.i(
            TAG,
            "mFunctionName: ${svcRequest.getFunctionName()} mServerName: ${svcRequest.getServerName()} mReqParam: ${svcRequest.getReqParam()}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.QueryRoomDataResp> {
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryRoomDataResp>) {
                    KLog.i(
                        TAG, "queryRoomData ${if (response.message.code == 0) "Success " else "onError"}" +
                                "code : ${response.message.code} -  ${response.message.message}]"
                    )
                    // Both checks are needed: a reply with code 0 but no roomData calls
                    // onDataNotAvailable(0, message), so a code of 0 there does not mean data
                    // arrived.
                    if (response.message.code == 0 && response.message.roomData != null) {
                        callback?.onDataLoaded(response.message.roomData)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }

                // Transport failures pass on the ServiceFailResult code and description; the
                // exception, which may be null, goes only into the log line.
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(
                        TAG,
                        "queryRoomData onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                // Each call to get() builds a fresh response through createResponse, so no
                // response object is shared between calls.
                override fun get(): VelsanorLiveplay.QueryRoomDataResp = createResponse()

                fun createResponse(): VelsanorLiveplay.QueryRoomDataResp = VelsanorLiveplay.QueryRoomDataResp()
            }
        )
    }


    /**
     * liveBzType must be supplied, while a null sid, position or channelType is sent as 0, e.g.
     * (null, 2, null, null, cb) sends sid 0, liveBzType 2, position 0, channelType 0.
     */
    fun applyLiveInterConnect(
        sid: Long?,
        liveBzType: Int,
        position: Int?,
        channelType: Int?,
        callback: IDataCallback<Int>?
    ) {
        val applyLiveInterConnectReq = VelsanorLiveplay.ApplyLiveInterConnectReq()
        applyLiveInterConnectReq.sid = sid ?: 0
        applyLiveInterConnectReq.position = position ?: 0
        applyLiveInterConnectReq.liveBzType = liveBzType
        applyLiveInterConnectReq.channelType = channelType ?: 0

        val svcRequest = SvcRequest<VelsanorLiveplay.ApplyLiveInterConnectResp>()
        svcRequest.functionName = "applyLiveInterConnect"
        svcRequest.serverName = "velsanorLivePlay"
        svcRequest.reqParam = applyLiveInterConnectReq
        KLog.i(
            TAG,
            "mFunctionName: ${svcRequest.getFunctionName()} mServerName: ${svcRequest.getServerName()} mReqParam: ${svcRequest.getReqParam()}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.ApplyLiveInterConnectResp> {
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.ApplyLiveInterConnectResp>) {
                    KLog.i(
                        TAG, "applyLiveInterConnect ${if (response.message.code == 0) "Success " else "onError"}" +
                                "code : ${response.message.code} -  ${response.message.message}]"
                    )
                    if (response.message.code == 0) {
                        // The value handed to onDataLoaded is the reply code, which this branch
                        // has just checked is 0, so it signals success and carries no other data.
                        callback?.onDataLoaded(response.message.code)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(
                        TAG,
                        "applyLiveInterConnect onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun get(): VelsanorLiveplay.ApplyLiveInterConnectResp = createResponse()

                fun createResponse(): VelsanorLiveplay.ApplyLiveInterConnectResp =
                    VelsanorLiveplay.ApplyLiveInterConnectResp()
            }
        )
    }

    /**
     * Carries only the sid, defaulted to 0 when null, and reports success as code 0 in the same
     * way as applyLiveInterConnect.
     */
    fun cancelApplyLiveInterConnect(sid: Long?, callback: IDataCallback<Int>?) {

        val cancelApplyLiveInterConnectReq = VelsanorLiveplay.CancelApplyLiveInterConnectReq()
        cancelApplyLiveInterConnectReq.sid = sid ?: 0

        val svcRequest = SvcRequest<VelsanorLiveplay.CancelApplyLiveInterConnectResp>()
        svcRequest.functionName = "cancelApplyLiveInterConnect"
        svcRequest.serverName = "velsanorLivePlay"
        svcRequest.reqParam = cancelApplyLiveInterConnectReq
        KLog.i(
            TAG,
            "mFunctionName: ${svcRequest.getFunctionName()} mServerName: ${svcRequest.getServerName()} mReqParam: ${svcRequest.getReqParam()}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.CancelApplyLiveInterConnectResp> {
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.CancelApplyLiveInterConnectResp>) {
                    KLog.i(
                        TAG, "cancelApplyLiveInterConnect ${if (response.message.code == 0) "Success " else "onError"}" +
                                "code : ${response.message.code} -  ${response.message.message}]"
                    )
                    if (response.message.code == 0) {
                        callback?.onDataLoaded(response.message.code)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(
                        TAG,
                        "cancelApplyLiveInterConnect onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun get(): VelsanorLiveplay.CancelApplyLiveInterConnectResp = createResponse()

                fun createResponse(): VelsanorLiveplay.CancelApplyLiveInterConnectResp =
                    VelsanorLiveplay.CancelApplyLiveInterConnectResp()
            }
        )

    }


    /**
     * Unlike the other methods, position is non-null here and the whole response message goes to
     * the callback, so callers read its list fields themselves.
     */
    fun queryApplyAndOtherUserList(
        sid: Long?,
        position: Int,
        callback: IDataCallback<VelsanorLiveplay.QueryApplyAndOtherUserListResp>?
    ) {

        val queryApplyAndOtherUserListReq = VelsanorLiveplay.QueryApplyAndOtherUserListReq()
        queryApplyAndOtherUserListReq.sid = sid ?: 0
        queryApplyAndOtherUserListReq.position = position
        // The window is fixed at offset 0 with count 100, so callers always get the first page and
        // cannot page further through this method.
        queryApplyAndOtherUserListReq.offset = 0
        queryApplyAndOtherUserListReq.count = 100

        val svcRequest = SvcRequest<VelsanorLiveplay.QueryApplyAndOtherUserListResp>()
        svcRequest.functionName = "queryApplyAndOtherUserList"
        svcRequest.serverName = "velsanorLivePlay"
        svcRequest.reqParam = queryApplyAndOtherUserListReq
        KLog.i(
            TAG,
            "mFunctionName: ${svcRequest.getFunctionName()} mServerName: ${svcRequest.getServerName()} mReqParam: ${svcRequest.getReqParam()}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.QueryApplyAndOtherUserListResp> {
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryApplyAndOtherUserListResp>) {
                    KLog.i(
                        TAG, "queryApplyAndOtherUserList ${if (response.message.code == 0) "Success " else "onError"}" +
                                "code : ${response.message.code} -  ${response.message.message}]"
                    )
                    if (response.message.code == 0) {
                        // No check on list contents is made here, so a code-0 reply with empty
                        // lists still reaches onDataLoaded.
                        callback?.onDataLoaded(response.message)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(
                        TAG,
                        "queryApplyAndOtherUserList onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun get(): VelsanorLiveplay.QueryApplyAndOtherUserListResp = createResponse()

                fun createResponse(): VelsanorLiveplay.QueryApplyAndOtherUserListResp =
                    VelsanorLiveplay.QueryApplyAndOtherUserListResp()
            }
        )

    }


    /**
     * Both ids are non-null and sent exactly as given, with no defaulting to 0.
     */
    fun sendInvitePush(sid: Long,inviteUid: Long, callback: IDataCallback<Int>?) {

        val sendInvitePushReq = VelsanorLiveplay.SendInvitePushReq()
        sendInvitePushReq.sid = sid
        sendInvitePushReq.inviteUid = inviteUid

        val svcRequest = SvcRequest<VelsanorLiveplay.SendInvitePushResp>()
        svcRequest.functionName = "sendInvitePush"
        svcRequest.serverName = "velsanorLivePlay"
        svcRequest.reqParam = sendInvitePushReq
        KLog.i(
            TAG,
            "mFunctionName: ${svcRequest.getFunctionName()} mServerName: ${svcRequest.getServerName()} mReqParam: ${svcRequest.getReqParam()}"
        )

        ProtocolService.sendRequest(
            svcRequest,
            object : ProtocolService.CallBack<VelsanorLiveplay.SendInvitePushResp> {
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.SendInvitePushResp>) {
                    KLog.i(
                        TAG, "sendInvitePush ${if (response.message.code == 0) "Success " else "onError"}" +
                                "code : ${response.message.code} -  ${response.message.message}]"
                    )
                    if (response.message.code == 0) {
                        // As with the other Int callbacks, success hands over the code 0 itself.
                        callback?.onDataLoaded(response.message.code)
                    } else {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(
                        TAG,
                        "sendInvitePush onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]${ex}"
                    )
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }

                override fun get(): VelsanorLiveplay.SendInvitePushResp = createResponse()

                fun createResponse(): VelsanorLiveplay.SendInvitePushResp =
                    VelsanorLiveplay.SendInvitePushResp()
            }
        )

    }
}
