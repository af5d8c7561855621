/*
 * Sends link-call, room and payment-switch requests to two backend services and turns each reply
 * into either a delivered value or an error report. Callback methods build a nano request, wrap it
 * in an SvcRequest that names the remote function and server, and pass it to
 * ProtocolService.sendRequest with a CallBack whose get() supplies the empty response to decode
 * into. Suspend methods use sendSuspendRequest and return a ServiceResult. A reply counts as
 * success only when its code is 0. The object holds no state besides its log tag, so calls need no
 * order; only the balance query has a side effect, updating IVideoChatService.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorLiveplay.InviteEnterRoomResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryApplyAndOtherUserListReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryMicroInfoReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryMicroInfoResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOne2oneUserAccountBalanceReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOneToOneRecommendUsersReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOneToOneRecommendUsersResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOpenLiveEntranceResp
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendSuspendRequest
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone.GetInterconnectPaySwitchReq
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone.GetInterconnectPaySwitchResp
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone.SaveInterconnectPaySwitchReq
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone.SaveInterconnectPaySwitchResp
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 接口请求
 */
object LinkRepository {

    /**
     * Shared log tag for every KLog line written by these methods.
     */
    private val TAG = "LinkRepository1"

    /**
     * Fetches live data for room sid. On code 0 the whole GetLiveDataResp goes to onDataLoaded;
     * otherwise onDataNotAvailable receives the server's code and message. A transport failure
     * reports ServiceFailResult's resultCode and description through the same onDataNotAvailable,
     * so callers handle both failure kinds in one place. With a null callback the request is still
     * sent, and its outcome is only logged.
     */
    fun getLiveData(sid: Long, liveType: Int, connectType: Int, callback: IDataCallback<LpfExtbzPayphone.GetLiveDataResp>?) {
        val req = LpfExtbzPayphone.GetLiveDataReq()
        req.sid = sid
        req.liveBzType = liveType
        req.interconnectBzType = connectType

        val request = SvcRequest().apply {
            functionName = "getLiveData"
            serverName = "lpfExtbzPayphone"
            reqParam = req
        }
        KLog.info(TAG, "getLiveDataResp() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        // The outcome comes back through the CallBack overrides below, not as a return value, so
        // this method returns Unit and callers must wait for the callback.
        ProtocolService.sendRequest(
                request,
                object : ProtocolService.CallBack<LpfExtbzPayphone.GetLiveDataResp> {
                    // Returns a fresh empty response for ProtocolService to fill from the reply.
                    override fun get(): LpfExtbzPayphone.GetLiveDataResp = LpfExtbzPayphone.GetLiveDataResp()

                    override fun onMessageSuccess(response: NanoMessageResult<LpfExtbzPayphone.GetLiveDataResp>) {
                        KLog.info(TAG, "getLiveDataResp() response: ${response.message}")
                        // Any non-zero code counts as a server-side rejection, even though the
                        // transport itself succeeded.
                        if (response.message.code == 0) {
                            callback?.onDataLoaded(response.message)
                        } else {
                            callback?.onDataNotAvailable(response.message.code, response.message.message)
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.info(TAG, "getLiveDataResp() errorCode: $errorCode, ex: ${ex?.message}")
                        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                    }

                }
        )
    }

    /**
     * 获取一个新的空房间
     */
    fun getEmptyRoomSid2(
            liveBzType: Int,
            interconnectBzType: Int,
            callback: IDataCallback<Long>?
    ) {
        // Asks the server for a new empty room and delivers only the sid from the reply, not the
        // whole response. Errors take the same code and message path as getLiveData.
        val req = LpfExtbzPayphone.GetEmptyRoomReq()
        req.liveBzType = liveBzType
        req.interconnectBzType = interconnectBzType
        // channelType is always 0 here, so callers cannot request another channel type through
        // this method.
        req.channelType = 0
        val request = SvcRequest().apply {
            functionName = "getEmptyRoom"
            serverName = "lpfExtbzPayphone"
            reqParam = req
        }
        KLog.info(TAG, "getEmptyRoomSid() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(
                request,
                object :
                        ProtocolService.CallBack<LpfExtbzPayphone.GetEmptyRoomResp> {
                    override fun get(): LpfExtbzPayphone.GetEmptyRoomResp = LpfExtbzPayphone.GetEmptyRoomResp()

                    override fun onMessageSuccess(response: NanoMessageResult<LpfExtbzPayphone.GetEmptyRoomResp>) {
                        KLog.info(TAG, "getEmptyRoomSid() response: ${response.message}")
                        if (response.message.code == 0) {
                            callback?.onDataLoaded(response.message.sid)
                        } else {
                            callback?.onDataNotAvailable(response.message.code, response.message.message)
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.info(TAG, "getEmptyRoomSid() errorCode: $errorCode, ex: ${ex?.message}")
                        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                    }

                }
        )
    }

    /**
     * Queries the user's one-to-one account balance and returns the raw ServiceResult. Before
     * returning, it derives a free-time flag from the reply and pushes that flag to
     * IVideoChatService when that service is available. The outgoing message has no fields set.
     */
    suspend fun getOne2oneUserAccountBalance(): ServiceResult<QueryOne2oneUserAccountBalanceResp> {
        // sendSuspendRequest takes three lambdas: one builds the empty response to decode into,
        // and the other two read that response's code and message fields.
        val result = sendSuspendRequest(
                SvcRequest().apply {
                    functionName = "queryOne2oneUserAccountBalanceInfo"
                    serverName = "velsanorLivePlay"
                    reqParam = QueryOne2oneUserAccountBalanceReq()
                },
                { QueryOne2oneUserAccountBalanceResp() },
                { it.code },
                { it.message }
        )
        KLog.info(TAG, "getOne2oneUserAccountBalance result = $result")
        when (result) {
            is ServiceResult.Success -> {
                // True when either duration or firstChargeDuration is above 0, with a null value
                // counted as 0 for both. Example: duration 0 and firstChargeDuration 30 give
                // !(true && false) = true. Both 0, or duration -5 with firstChargeDuration 0, give
                // false. This is the same test queryHasFreeVideoTime applies, written through De
                // Morgan's law.
                val hasFreeVideoTime = !((result.value?.duration ?: 0) <= 0 && (result.value?.firstChargeDuration
                        ?: 0) <= 0)
                KLog.info(TAG, "getOne2oneUserAccountBalance hasFreeVideoTime = $hasFreeVideoTime resp = ${result}.")
                // This update runs only in the Success branch, so a failed query never changes the
                // flag from here.
                Axis.getService(IVideoChatService::class.java)?.updateHasFreeVideoTime(hasFreeVideoTime)
            }
            is ServiceResult.Failure -> {
                KLog.info(TAG, "getOne2oneUserAccountBalance fail")
            }
        }
        // The result is returned in both the Success and Failure cases, so callers can still
        // inspect the response or the failure.
        return result
    }

    /**
     * Looks up the cost standard for uid and chat type. On code 0 it delivers only the
     * costStandard field of the reply; other outcomes go to onDataNotAvailable with a code and
     * message.
     */
    fun getCostStandard2(uid: Long, type: ChatType, callback: IDataCallback<LpfExtbzPayphone.CostStandard>?) {
        val req = LpfExtbzPayphone.GetCostStandardReq()
        req.uid = uid
        // The same ChatType.value fills both liveBzType and interconnectBzType.
        req.liveBzType = type.value
        req.interconnectBzType = type.value

        val request = SvcRequest().apply {
            functionName = "getCostStandard"
            serverName = "lpfExtbzPayphone"
            reqParam = req
        }
        KLog.info(TAG, "getCostStandard() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(
                request,
                object :
                        ProtocolService.CallBack<LpfExtbzPayphone.GetCostStandardResp> {
                    override fun get(): LpfExtbzPayphone.GetCostStandardResp = LpfExtbzPayphone.GetCostStandardResp()

                    override fun onMessageSuccess(response: NanoMessageResult<LpfExtbzPayphone.GetCostStandardResp>) {
                        KLog.info(TAG, "getCostStandard() response: ${response.message}")
                        if (response.message.code == 0) {
                            callback?.onDataLoaded(response.message.costStandard)
                        } else {
                            callback?.onDataNotAvailable(response.message.code, response.message.message)
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.info(TAG, "getCostStandard() errorCode: $errorCode, ex: ${ex?.message}")
                        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                    }
                }
        )
    }

    /**
     * Callback variant of the balance query. The lambda receives the full response on code 0, and
     * null for either a non-zero code or a transport failure, so the failure reason reaches only
     * the log. Unlike getOne2oneUserAccountBalance, this method does not update IVideoChatService.
     */
    fun queryOne2oneUserAccountBalanceInfo(callback: (VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp?) -> Unit) {
        val req = QueryOne2oneUserAccountBalanceReq()
        val request = SvcRequest().apply {
            functionName = "queryOne2oneUserAccountBalanceInfo"
            serverName = "velsanorLivePlay"
            reqParam = req
        }
        KLog.info(TAG, "QueryOne2oneUserAccountBalanceReq() mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(
                request,
                object : ProtocolService.CallBack<QueryOne2oneUserAccountBalanceResp> {
                    override fun get(): QueryOne2oneUserAccountBalanceResp = QueryOne2oneUserAccountBalanceResp()

                    override fun onMessageSuccess(response: NanoMessageResult<QueryOne2oneUserAccountBalanceResp>) {
                        KLog.info(TAG, "QueryOne2oneUserAccountBalanceReq() response: ${response.message}")

                        val code = response.message.code
                        val msg = response.message.message
                        if (response.message.code == 0) {
                            callback(response.message)
                        } else {
                            KLog.info(TAG, "get balance failed.  code $code, reason = $msg")
                            // Non-zero codes are logged with their code and reason before the null
                            // is delivered, because the lambda itself cannot carry them.
                            callback(null)
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.info(TAG, "QueryOne2oneUserAccountBalanceReq() errorCode: $errorCode, ex: ${ex?.message}")
                        callback(null)
                    }
                }
        )
    }

    /**
     * Fetches room data for sid; a null sid is sent as 0 rather than rejected.
     */
    fun queryRoomData(sid: Long?, callback: IDataCallback<VelsanorLiveplay.RoomData>?) {
        val queryRoomDataReq = VelsanorLiveplay.QueryRoomDataReq()
        queryRoomDataReq.sid = sid ?: 0
        val request = SvcRequest().apply {
            functionName = "queryRoomData"
            serverName = "velsanorLivePlay"
            reqParam = queryRoomDataReq
        }
        KLog.info(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorLiveplay.QueryRoomDataResp> {
            override fun get(): VelsanorLiveplay.QueryRoomDataResp = VelsanorLiveplay.QueryRoomDataResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryRoomDataResp>) {
                KLog.info(TAG, "queryRoomData ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                // Success also requires a non-null roomData. A code-0 reply without it goes to
                // onDataNotAvailable with code 0 and the server message, so callers must not read
                // code 0 there as success.
                if (response.message.code == 0 && response.message.roomData != null) {
                    if (callback != null) {
                        callback.onDataLoaded(response.message.roomData)
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable(response.message.code, response.message.message)
                    }

                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.info(TAG, "queryRoomData onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }
        })
    }

    /**
     * Applies to join the interconnect at seat pos in room sid. A null sid, pos or channelType is
     * each sent as 0. Results are reported through IDataCallback in the same way as queryRoomData.
     */
    fun applyLiveInterConnect(sid: Long?, interconnectBzType: Int, pos: Int?, channelType: Int?, isMute: Boolean?, callback: IDataCallback<Int>?) {
        val applyLiveInterConnectReq = VelsanorLiveplay.ApplyLiveInterConnectReq()
        applyLiveInterConnectReq.sid = sid ?: 0
        applyLiveInterConnectReq.position = pos ?: 0
        // liveBzType and interconnectBzType both take the interconnectBzType argument; there is no
        // separate live-type parameter.
        applyLiveInterConnectReq.liveBzType = interconnectBzType
        applyLiveInterConnectReq.channelType = channelType ?: 0
        // free becomes 1 only when isMute.isTrue() holds, and 0 otherwise.
        applyLiveInterConnectReq.free = if (isMute.isTrue()) 1 else 0
        applyLiveInterConnectReq.interconnectBzType = interconnectBzType

        val request = SvcRequest().apply {
            functionName = "applyLiveInterConnect"
            serverName = "velsanorLivePlay"
            reqParam = applyLiveInterConnectReq
        }
        KLog.info(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorLiveplay.ApplyLiveInterConnectResp> {
            override fun get(): VelsanorLiveplay.ApplyLiveInterConnectResp = VelsanorLiveplay.ApplyLiveInterConnectResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.ApplyLiveInterConnectResp>) {
                KLog.info(TAG, "applyLiveInterConnect ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                // On success the callback receives the response code, which is always 0 in this
                // branch, so the value only signals completion.
                if (response.message.code == 0) {
                    if (callback != null) {
                        callback.onDataLoaded(response.message.code)
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.info(TAG, "applyLiveInterConnect onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }
        })
    }

    /**
     * Withdraws a pending interconnect application for room sid, with a null sid sent as 0.
     * Results are reported as in applyLiveInterConnect: 0 on success, and the code and message
     * otherwise.
     */
    fun cancelApplyLiveInterConnect(sid: Long?, callback: IDataCallback<Int>?) {
        val cancelApplyLiveInterConnectReq = VelsanorLiveplay.CancelApplyLiveInterConnectReq()
        cancelApplyLiveInterConnectReq.sid = sid ?: 0

        val request = SvcRequest().apply {
            functionName = "cancelApplyLiveInterConnect"
            serverName = "velsanorLivePlay"
            reqParam = cancelApplyLiveInterConnectReq
        }
        KLog.info(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorLiveplay.CancelApplyLiveInterConnectResp> {
            override fun get(): VelsanorLiveplay.CancelApplyLiveInterConnectResp = VelsanorLiveplay.CancelApplyLiveInterConnectResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.CancelApplyLiveInterConnectResp>) {
                KLog.info(TAG, "cancelApplyLiveInterConnect ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    if (callback != null) {
                        callback.onDataLoaded(response.message.code)
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.info(TAG, "cancelApplyLiveInterConnect onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }
        })
    }

    /**
     * Lists applicants and other users for a seat position in room sid, with a null sid sent as 0.
     * On code 0 the full response goes to the callback.
     */
    fun queryApplyAndOtherUserList(sid: Long?, position: Int, callback: IDataCallback<VelsanorLiveplay.QueryApplyAndOtherUserListResp>?) {
        val queryApplyAndOtherUserListReq = QueryApplyAndOtherUserListReq()
        queryApplyAndOtherUserListReq.sid = sid ?: 0
        queryApplyAndOtherUserListReq.position = position
        // Only one page is requested, at offset 0 with count 100. Nothing here asks for later
        // pages, so entries beyond that window are not fetched by this method.
        queryApplyAndOtherUserListReq.offset = 0
        queryApplyAndOtherUserListReq.count = 100

        val request = SvcRequest().apply {
            functionName = "queryApplyAndOtherUserList"
            serverName = "velsanorLivePlay"
            reqParam = queryApplyAndOtherUserListReq
        }
        KLog.info(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorLiveplay.QueryApplyAndOtherUserListResp> {
            override fun get(): VelsanorLiveplay.QueryApplyAndOtherUserListResp = VelsanorLiveplay.QueryApplyAndOtherUserListResp()

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryApplyAndOtherUserListResp>) {
                KLog.info(TAG, "queryApplyAndOtherUserList ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    if (callback != null) {
                        callback.onDataLoaded(response.message)
                    }
                } else {
                    if (callback != null) {
                        callback.onDataNotAvailable(response.message.code, response.message.message)
                    }
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.info(TAG, "queryApplyAndOtherUserList onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }
        })
    }

    /**
     * Whether the user still has free video time: paid-time duration or first-charge duration
     * above 0. A failed query counts as none.
     */
    suspend fun queryHasFreeVideoTime(): Boolean {
        // This call also performs getOne2oneUserAccountBalance's update of IVideoChatService, so
        // checking free time also refreshes the shared flag.
        val result = getOne2oneUserAccountBalance()
        return result is ServiceResult.Success &&
                ((result.value?.duration ?: 0) > 0 || (result.value?.firstChargeDuration ?: 0) > 0)
    }

    /**
     * Sends the queryOpenLiveEntrance call with no fields set and returns the ServiceResult
     * unchanged after logging it, leaving its interpretation to the caller.
     */
    suspend fun queryOpenLiveEntrance(): ServiceResult<VelsanorLiveplay.QueryOpenLiveEntranceResp> {
        val req = VelsanorLiveplay.QueryOpenLiveEntranceResp()
        val result = sendSuspendRequest(
                SvcRequest().apply {
                    functionName = "queryOpenLiveEntrance"
                    serverName = "velsanorLivePlay"
                    reqParam = req
                },
                { QueryOpenLiveEntranceResp() },
                { it.code },
                { it.message }
        )

        KLog.info(TAG, "queryOpenLiveEntranceReq result = $result")
        return result
    }

    /**
     * Sends an invitation naming inviteeUid and room sid. The ServiceResult is logged and returned
     * unchanged, so both Success and Failure reach the caller.
     */
    suspend fun inviteEnterRoom(uid: Long, sid: Long): ServiceResult<VelsanorLiveplay.InviteEnterRoomResp> {
        val req = VelsanorLiveplay.InviteEnterRoomReq()
        req.inviteeUid = uid
        req.sid = sid

        val result = sendSuspendRequest(
                SvcRequest().apply {
                    functionName = "inviteEnterRoom"
                    serverName = "velsanorLivePlay"
                    reqParam = req
                },
                { InviteEnterRoomResp() },
                { it.code },
                { it.message }
        )

        KLog.info(TAG, "queryInviteEnterRoomReq result = $result")
        return result
    }

    /**
     * Sends queryMicroInfo for room sid, with liveType filling both liveBzType and
     * interconnectBzType. The lambda receives the response on code 0, and null on a non-zero code
     * or a transport failure.
     */
    fun queryMicroInfo(sid: Long, liveType: Int, callback: (VelsanorLiveplay.QueryMicroInfoResp?) -> Unit) {
        val resp = QueryMicroInfoReq()
        resp.sid = sid
        resp.liveBzType = liveType
        resp.interconnectBzType = liveType

        val request = SvcRequest().apply {
            functionName = "queryMicroInfo"
            serverName = "velsanorLivePlay"
            reqParam = resp
        }
        KLog.info(TAG, "queryApplyLinkConfig mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<QueryMicroInfoResp> {
            override fun get(): QueryMicroInfoResp = QueryMicroInfoResp()

            override fun onMessageSuccess(response: NanoMessageResult<QueryMicroInfoResp>) {
                KLog.info(TAG, "queryApplyLinkConfig response: ${response.message}")

                val code = response.message.code
                val msg = response.message.message
                if (response.message.code == 0) {
                    callback(response.message)
                } else {
                    KLog.info(TAG, "queryApplyLinkConfig failed.  code $code, reason = $msg")
                    callback(null)
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.info(TAG, "queryApplyLinkConfig errorCode: $errorCode, ex: ${ex?.message}")
                callback(null)
            }

        })
    }

    /**
     * 获取连麦支付设置开关
     */
    fun getInterconnectPaySwitch(uid: Long, sid: Long, type: Int, callback: (LpfExtbzPayphone.GetInterconnectPaySwitchResp?) -> Unit) {
        // Reads the interconnect pay switch for room sid, with type filling both business-type
        // fields. The lambda receives the full response on code 0, and null for a non-zero code or
        // a transport failure.
        val resp = GetInterconnectPaySwitchReq()
        resp.sid = sid
        resp.liveBzType = type
        resp.interconnectBzType = type

        val request = SvcRequest().apply {
            functionName = "getInterconnectPaySwitch"
            serverName = "lpfExtbzPayphone"
            reqParam = resp
        }
        KLog.info(TAG, "getInterconnectPaySwitch mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<GetInterconnectPaySwitchResp> {
            override fun get(): GetInterconnectPaySwitchResp = GetInterconnectPaySwitchResp()

            override fun onMessageSuccess(response: NanoMessageResult<GetInterconnectPaySwitchResp>) {
                KLog.info(TAG, "getInterconnectPaySwitch response: ${response.message}")

                val code = response.message.code
                val msg = response.message.message
                if (response.message.code == 0) {
                    callback(response.message)
                } else {
                    callback(null)
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.info(TAG, "getInterconnectPaySwitch errorCode: $errorCode, ex: ${ex?.message}")
                callback(null)
            }

        })
    }

    /**
     * 保存连麦支付设置开关
     */
    fun saveInterconnectPaySwitch(uid: Long, sid: Long, type: Int, needPay: Boolean, callback: ((Boolean?) -> Unit)?) {
        // Saves needPay as the pay switch for room sid, with type filling both business-type
        // fields. Although the callback parameter is nullable, it receives only true on code 0 and
        // false otherwise, never null.
        val resp = SaveInterconnectPaySwitchReq()
        resp.sid = sid
        resp.liveBzType = type
        resp.interconnectBzType = type
        resp.needPay = needPay

        val request = SvcRequest().apply {
            functionName = "saveInterconnectPaySwitch"
            serverName = "lpfExtbzPayphone"
            reqParam = resp
        }
        KLog.info(TAG, "saveInterconnectPaySwitch mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<SaveInterconnectPaySwitchResp> {
            override fun get(): SaveInterconnectPaySwitchResp = SaveInterconnectPaySwitchResp()

            override fun onMessageSuccess(response: NanoMessageResult<SaveInterconnectPaySwitchResp>) {
                KLog.info(TAG, "saveInterconnectPaySwitch response: ${response.message}")

                if (response.message.code == 0) {
                    callback?.invoke(true)
                } else {
                    // On a server rejection the server's message is also shown as a toast. A
                    // transport failure in onMessageFail below delivers false without a toast, so
                    // the user sees no message in that case.
                    callback?.invoke(false)
                    ToastUtil.showToast(response.message.message)
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.info(TAG, "saveInterconnectPaySwitch errorCode: $errorCode, ex: ${ex?.message}")

                callback?.invoke(false)
            }

        })
    }

    /**
     * Fetches the one-to-one recommended user list for targetUid, sending the current user's
     * gender with the request. It returns Failure without any network call when the gender cannot
     * be read, whether because IUserService or the current user info is missing or the gender is
     * null, or when targetUid is 0.
     */
    suspend fun getChatEndRecommendUserList(targetUid: Long): ServiceResult<VelsanorLiveplay.QueryOneToOneRecommendUsersResp> {
        val userService = Axis.getService(IUserService::class.java)
        val gender = userService?.getCurrentUserInfo()?.gender
        if (gender == null) return ServiceResult.Failure()
        if (targetUid == 0L) return ServiceResult.Failure()

        val req = QueryOneToOneRecommendUsersReq()
        req.gender = gender
        req.targetUid = targetUid
        KLog.info(TAG, "${req.gender}  ${req.targetUid}")
        // Unlike the early returns above, this path's Success or Failure comes from the server
        // reply and is logged before it is returned.
        val result = sendSuspendRequest(
                SvcRequest().apply {
                    functionName = "queryOneToOneRecommendUserList"
                    serverName = "velsanorLivePlay"
                    reqParam = req
                },
                { QueryOneToOneRecommendUsersResp() },
                { it.code },
                { it.message }
        )

        KLog.info(TAG, "getChatEndRecommendUserList result = " + result)
        return result
    }
}
