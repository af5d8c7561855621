/*
 * Sends home-screen requests to backend services and turns each reply into a callback or a return
 * value. Each method builds a request message, puts the function name, server name and message on
 * a new SvcRequest, and hands it to ProtocolService with a response handler. Most handlers send a
 * reply with code 0 to onDataLoaded; any other code, and any transport failure, goes to
 * onDataNotAvailable. Several list calls first need a positive uid and answer -1 without sending.
 * The private handler classes at the end expose a callback field that their creator must set.
 */
package com.dorvarex.velsanor.home.data.source

import android.text.TextUtils
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorSearch
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.spf.proto.nano.SpfRelationshipchain
import com.velsanor.proto.nano.RoomPlayCenter
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * The log tag shared by every method and every nested handler class in this object, so their lines
 * can be filtered together.
 */
private const val TAG = "HomeRepository"

/**
 * Keeps no state of its own. Each call builds its own request and handler object, so calls may
 * overlap and no setup or call order is needed first.
 */
object HomeRepository {

    /**
     * 获取配置信息
     **/
    fun fetchConfigInfos(callback: IDataCallback<VelsanorLiveplay.GetConfigInfosResp>?) {
        // The request message carries no fields. Only the function and server names set below
        // choose what the server does.
        val req = VelsanorLiveplay.GetConfigInfosReq()
        val request = SvcRequest()
        // functionName and serverName together select the remote method. A spelling change in
        // either string sends the request somewhere else with no compile-time error.
        request.functionName = "getConfigInfos"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        // reqParam is joined into the log by string concatenation, so its toString output appears
        // in the log line before the request is sent.
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        // The method returns Unit. The outcome reaches the caller only through callback, from
        // onMessageSuccess or onMessageFail of the object passed here.
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetConfigInfosResp> {
                // get() gives ProtocolService a new empty response of the expected type on every
                // call, so no response instance is shared between requests.
                override fun get(): VelsanorLiveplay.GetConfigInfosResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetConfigInfosResp {
                    return VelsanorLiveplay.GetConfigInfosResp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetConfigInfosResp>) {
                    // The cast assumes the message is of the requested type. A message of any
                    // other type would throw ClassCastException inside this handler before the
                    // callback runs.
                    val resp: VelsanorLiveplay.GetConfigInfosResp = response.message as VelsanorLiveplay.GetConfigInfosResp
                    // Only code 0 counts as success. Any other value, positive or negative, goes
                    // to onDataNotAvailable with the server's own code and message; for example,
                    // code 5 produces onDataNotAvailable(5, resp.message).
                    if (resp.code == 0) {
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getRecommendRoom fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                // Transport failures use the same onDataNotAvailable path, with
                // ServiceFailResult.resultCode and description. The caller therefore tells them
                // from server codes only by the code value, not by which method is called.
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取推荐用户
     * @param page 页码
     * @param params 入参，具体参考：[VelsanorUser.GetRecommendUsersReq.params]
     * @see VelsanorUser.GetRecommendUsersReq.params
     */
    fun getRecommendUsers(page: Int, params: Map<String, String>, callback: IDataCallback<VelsanorUser.GetRecommendUsersResp>?) {
        // Requires a positive uid. With uid 0 or below, the callback gets (-1, "empty uid") during
        // this call and no request is built or sent; e.g. when logged out, the caller sees -1
        // before getRecommendUsers returns.
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }
        val req = VelsanorUser.GetRecommendUsersReq()
        req.params = params
        // page is sent unchanged. Nothing checks its range here, so 0 or negative pages reach the
        // server as given.
        req.page = page
        val request = SvcRequest()
        request.functionName = "getRecommendUsers"
        request.serverName = "velsanorUser"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorUser.GetRecommendUsersResp> {
                override fun get(): VelsanorUser.GetRecommendUsersResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorUser.GetRecommendUsersResp {
                    return VelsanorUser.GetRecommendUsersResp()
                }
                // A non-zero code is forwarded first and logged second, so the log line is written
                // only after the callback has run.
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecommendUsersResp>) {
                    val resp: VelsanorUser.GetRecommendUsersResp = response.message as VelsanorUser.GetRecommendUsersResp
                    if (resp.code == 0) {
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getRecommendUserList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                // The exception may be null. It is logged before the failure is forwarded with the
                // ServiceFailResult code and description.
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getRecommendUserList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 附近用户推荐
     * @param page 页码
     * @param params 入参，具体参考：[com.velsanor.proto.nano.VelsanorUser.GetNearbyRecommendUsersReq.params]
     * @see com.velsanor.proto.nano.VelsanorUser.GetNearbyRecommendUsersReq.params
     */
    fun getNearbyRecommendUsers(page: Int, params: Map<String, String>, callback: IDataCallback<VelsanorUser.GetNearbyRecommendUsersResp>?) {
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }
        val req = VelsanorUser.GetNearbyRecommendUsersReq()
        req.params = params
        // As with the other page-based calls, page and params go out exactly as passed; the server
        // decides what an out-of-range page returns.
        req.page = page
        val request = SvcRequest()
        request.functionName = "getNearbyRecommendUsers"
        request.serverName = "velsanorUser"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorUser.GetNearbyRecommendUsersResp> {
                override fun get(): VelsanorUser.GetNearbyRecommendUsersResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorUser.GetNearbyRecommendUsersResp {
                    return VelsanorUser.GetNearbyRecommendUsersResp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetNearbyRecommendUsersResp>) {
                    val resp: VelsanorUser.GetNearbyRecommendUsersResp = response.message as VelsanorUser.GetNearbyRecommendUsersResp
                    if (resp.code == 0) {
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getNearByUserList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getNearByUserList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 首页付费交友用户
     * @param page 页码
     */
    fun getRecommendPayChatUsers(page: Int, callback: IDataCallback<VelsanorUser.GetRecommendPayChatUsersResp>?) {
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }
        val req = VelsanorUser.GetRecommendPayChatUsersReq()
        req.page = page
        val request = SvcRequest()
        request.functionName = "getRecommendPayChatUsers"
        request.serverName = "velsanorUser"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorUser.GetRecommendPayChatUsersResp> {
                override fun get(): VelsanorUser.GetRecommendPayChatUsersResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorUser.GetRecommendPayChatUsersResp {
                    return VelsanorUser.GetRecommendPayChatUsersResp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecommendPayChatUsersResp>) {
                    val resp: VelsanorUser.GetRecommendPayChatUsersResp = response.message as VelsanorUser.GetRecommendPayChatUsersResp
                    if (resp.code == 0) {
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getNewUserList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getNewUserList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 查询消息列表
     */
    suspend fun queryConfessionGiftMessages(): ServiceResult<VelsanorNotice.QueryConfessionGiftMessageResp>? {
        // The if/else is an expression, so the value of each branch becomes the function's return
        // value.
        return if (AuthModelHolder.getCurrentUid() > 0) {
            KLog.i(TAG, "queryConfessionGiftMessages with uid = ${AuthModelHolder.getCurrentUid()}")
            val request = SvcRequest()
            request.functionName = "queryConfessionGiftMessageList"
            request.serverName = "velsanorNotice"
            request.reqParam = VelsanorNotice.QueryConfessionGiftMessageReq()

            // code and message are read from QueryConfessionGiftMessageResp itself.
            val sendResult = sendRequest(
                request,
                {
                    // Builds the empty response instance for this call, the same role get() plays
                    // in the callback-style methods.
                    VelsanorNotice.QueryConfessionGiftMessageResp()
                },
                {
                    it.code
                },
                {
                    it.message
                }
            )

            // also runs the logging block and then yields sendResult itself, so the check below
            // can never change what is returned.
            sendResult.also {
                // TextUtils.isEmpty treats null as empty. Nothing is logged when getOrNull() gives
                // null or when the message is null or empty; only a response carrying a non-empty
                // message is logged here.
                if (!TextUtils.isEmpty(it.getOrNull()?.message)) {
                    KLog.i(TAG, "queryConfessionGiftMessages error message = ${it.getOrNull()?.message ?: ""}")
                }
            }
        } else {
            // No request is sent on this branch, and the null return tells the caller that the
            // query was skipped.
            KLog.i(TAG, "queryConfessionGiftMessages with 0 uid, ignored.")
            null
        }
    }

    /**
     * 获取约会房间列表
     * @param offset 偏移量
     * @param callback 获取结果回调
     * @see com.velsanor.proto.nano.VelsanorLiveplay.GetDateRoomListReq
     */
    fun getDateRoomList(offset: Int, callback: IDataCallback<VelsanorLiveplay.GetDateRoomListResp>?) {
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }

        val req = VelsanorLiveplay.GetDateRoomListReq()
        req.offset = offset
        // count is always 20 whatever the offset; for example, getDateRoomList(40, cb) sends
        // offset 40 and count 20. Callers cannot ask for a different page size.
        req.count = 20

        val request = SvcRequest()
        request.functionName = "getDateRoomList"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetDateRoomListResp> {
                override fun get(): VelsanorLiveplay.GetDateRoomListResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetDateRoomListResp {
                    return VelsanorLiveplay.GetDateRoomListResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetDateRoomListResp>) {
                    val resp = response.message as VelsanorLiveplay.GetDateRoomListResp
                    if (resp.code == 0) {
                        // The success line is logged before the callback runs, so it appears even
                        // if the callback then throws.
                        KLog.i(TAG, "getRecommendRoomList success")
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getRecommendRoomList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getRecommendRoomList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取派对房间列表
     * @param offset 偏移量
     * @param callback 获取结果回调
     * @see com.velsanor.proto.nano.VelsanorLiveplay.GetPartyRoomListReq
     */
    fun getPartyRoomList(offset: Int, callback: IDataCallback<VelsanorLiveplay.GetPartyRoomListResp>?) {
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }
        val req = VelsanorLiveplay.GetPartyRoomListReq()
        req.offset = offset
        req.count = 20
        val request = SvcRequest()
        request.functionName = "getPartyRoomList"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetPartyRoomListResp> {
                override fun get(): VelsanorLiveplay.GetPartyRoomListResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetPartyRoomListResp {
                    return VelsanorLiveplay.GetPartyRoomListResp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetPartyRoomListResp>) {
                    val resp: VelsanorLiveplay.GetPartyRoomListResp = response.message as VelsanorLiveplay.GetPartyRoomListResp
                    if (resp.code == 0) {
                        // On success the whole response is joined into the log, so the full
                        // toString output of every page is written.
                        KLog.i(TAG, "getRecommendPartyRoom success,message: " + resp)
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getRecommendPartyRoom fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getRecommendPartyRoom.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取房间列表
     * @param offset 偏移量
     * @param callback 获取结果回调
     * @see com.velsanor.proto.nano.VelsanorLiveplay.GetRoomListV2Req
     */
    fun getRoomListV2(offset: Int, callback: IDataCallback<VelsanorLiveplay.GetRoomListV2Resp>?) {
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1, "empty uid")
            return
        }
        val req = VelsanorLiveplay.GetRoomListV2Req()
        req.offset = offset
        req.count = 20
        val request = SvcRequest()
        request.functionName = "getRoomListV2"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetRoomListV2Resp> {
                override fun get(): VelsanorLiveplay.GetRoomListV2Resp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetRoomListV2Resp {
                    return VelsanorLiveplay.GetRoomListV2Resp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetRoomListV2Resp>) {
                    val resp: VelsanorLiveplay.GetRoomListV2Resp = response.message as VelsanorLiveplay.GetRoomListV2Resp
                    if (resp.code == 0) {
                        // roomInfoList?.size logs the text null, rather than throwing, when the
                        // list reference is null.
                        KLog.i(TAG, "getRecommendRoomList success,message: " + resp.roomInfoList?.size)
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getRecommendRoomList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getRecommendRoomList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取轮播图
     * @param position 位置
     */
    fun getBannerList(position: Int, callback: IDataCallback<List<VelsanorLiveplay.Banner>>?) {
        val req = VelsanorLiveplay.GetBannerListReq()
        req.position = position
        val request = SvcRequest()
        request.functionName = "getBannerList"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetBannerListResp> {
                override fun get(): VelsanorLiveplay.GetBannerListResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetBannerListResp {
                    return VelsanorLiveplay.GetBannerListResp()
                }
                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetBannerListResp>) {
                    val resp: VelsanorLiveplay.GetBannerListResp = response.message as VelsanorLiveplay.GetBannerListResp
                    // The whole response is logged before its code is checked, so replies with
                    // non-zero codes are logged here too.
                    KLog.i(TAG, "getBannerList success , result = $resp")
                    if (resp.code == 0) {
                        // The caller receives only the banners, as a List backed by the response's
                        // bannerList array, not the response object.
                        callback?.onDataLoaded(resp.bannerList.asList())
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                    }
                }
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getBannerList error : $errorCode,msg = $ex")
                    // Passes ex.toString() instead of the failure description. Because ex is
                    // nullable, a null exception reaches the callback as the text null.
                    callback?.onDataNotAvailable(errorCode.resultCode, ex.toString())
                }
            })
    }

    /**
     *  用户搜索
     * @param content 搜索内容
     * @param page 分页
     */
    fun searchUsers(content: String, page: Int, callback: IDataCallback<VelsanorSearch.SearchUsersResp>?) {
        val req = VelsanorSearch.SearchUsersReq()
        req.page = page
        req.param = content
        val request = SvcRequest()
        request.functionName = "searchUsers"
        request.serverName = "velsanorSearch"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request,
            object : ProtocolService.CallBack<VelsanorSearch.SearchUsersResp> {
                override fun get(): VelsanorSearch.SearchUsersResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorSearch.SearchUsersResp {
                    return VelsanorSearch.SearchUsersResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorSearch.SearchUsersResp>) {
                    val resp: VelsanorSearch.SearchUsersResp = response.message as VelsanorSearch.SearchUsersResp
                    if (resp.code == 0) {
                        KLog.i(TAG, "getSearchList success,message: " + resp)
                        callback?.onDataLoaded(resp)
                    } else {
                        callback?.onDataNotAvailable(resp.code, resp.message)
                        KLog.e(TAG, "getSearchList fail,errorcode:" + resp.code + ", message:" + resp.message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "getSearchList.onMessageFail", ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }, true)
    }

    /**
     * 获取首页配置
     */
    fun getIndexConfig(callback: IDataCallback<VelsanorUser.GetIndexConfigResp>?) {
        val req = VelsanorUser.GetIndexConfigReq()
        val request = SvcRequest()
        request.functionName = "getIndexConfig"
        request.serverName = "velsanorUser"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorUser.GetIndexConfigResp> {
                override fun get(): VelsanorUser.GetIndexConfigResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorUser.GetIndexConfigResp {
                    return VelsanorUser.GetIndexConfigResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetIndexConfigResp>) {
                    // The log picks "Success " or "onError" from the code and then appends "code :
                    // " directly; for code 3 the line reads "getIndexConfig onErrorcode : 3 -
                    // <response>]".
                    KLog.i(
                        TAG,
                        "getIndexConfig " + (if ((response.message as VelsanorUser.GetIndexConfigResp).code == 0) "Success " else "onError") +
                                "code : " + (response.message as VelsanorUser.GetIndexConfigResp).code + " -  " + (response.message as VelsanorUser.GetIndexConfigResp) + ']'
                    )
                    // Each cast reads the same response.message object, so the branch sees the
                    // same code that was just logged.
                    if ((response.message as VelsanorUser.GetIndexConfigResp).code == 0) {
                        callback?.onDataLoaded(response.message as VelsanorUser.GetIndexConfigResp)
                    } else {
                        callback?.onDataNotAvailable((response.message as VelsanorUser.GetIndexConfigResp).code, (response.message as VelsanorUser.GetIndexConfigResp).message)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    // Failures are logged at info level, with the code, the description and the
                    // exception text, then forwarded unchanged.
                    KLog.i(TAG, "getIndexConfig onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取屏蔽相关的内容
     */
    fun getMaskedInfo(callback: IDataCallback<VelsanorLiveplay.GetMaskedInfoResp>?) {
        val req = VelsanorLiveplay.GetMaskedInfoReq()

        val request = SvcRequest()
        request.functionName = "getMaskedInfo"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(
            request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetMaskedInfoResp> {
                override fun get(): VelsanorLiveplay.GetMaskedInfoResp {
                    return createResponse()
                }
                fun createResponse(): VelsanorLiveplay.GetMaskedInfoResp {
                    return VelsanorLiveplay.GetMaskedInfoResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetMaskedInfoResp>) {
                    KLog.i(
                        TAG,
                        "getMaskedInfoReq " +
                                (if ((response.message as VelsanorLiveplay.GetMaskedInfoResp).code == 0) "Success " else "onError") +
                                        "code : " + (response.message as VelsanorLiveplay.GetMaskedInfoResp).code +
                                        " -  " + (response.message as VelsanorLiveplay.GetMaskedInfoResp) + ']'
                    )
                    if ((response.message as VelsanorLiveplay.GetMaskedInfoResp).code == 0) {
                        callback?.onDataLoaded(response.message as VelsanorLiveplay.GetMaskedInfoResp)
                    } else {
                        callback?.onDataNotAvailable(
                            (response.message as VelsanorLiveplay.GetMaskedInfoResp).code,
                            (response.message as VelsanorLiveplay.GetMaskedInfoResp).message
                        )
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    // Logs at info level rather than error, then forwards resultCode and
                    // description to the callback.
                    KLog.i(TAG, "getMaskedInfoReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            })
    }

    /**
     * 获取推荐的房间， 给搜索模块使用
     */
    fun getRecommendRoomListForSearch(callback: IDataCallback<List<VelsanorLiveplay.RecommendRoomInfoForSearch>?>) {
        val req = VelsanorLiveplay.GetRecommendRoomListForSearchReq()

        val request = SvcRequest()
        request.functionName = "getRecommendRoomListForSearch"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(
            request,
            object : ProtocolService.CallBack<VelsanorLiveplay.GetRecommendRoomListForSearchResp> {
                override fun get(): VelsanorLiveplay.GetRecommendRoomListForSearchResp {
                    return createResponse()
                }

                fun createResponse(): VelsanorLiveplay.GetRecommendRoomListForSearchResp {
                    return VelsanorLiveplay.GetRecommendRoomListForSearchResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetRecommendRoomListForSearchResp>) {
                    KLog.i(
                        TAG,
                        "getRecommendRoomListForSearch " +
                                (if ((response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).code == 0) "Success " else "onError") +
                                        "code : " + (response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).code +
                                        " -  " + (response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).roomInfo.toString() + ']'
                    )
                    if ((response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).code == 0) {
                        callback?.onDataLoaded(
                            (response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).roomInfo?.asList()
                        )
                    } else {
                        callback?.onDataNotAvailable(
                            (response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).code,
                            (response.message as VelsanorLiveplay.GetRecommendRoomListForSearchResp).message
                        )
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(TAG, "getRecommendRoomListForSearch onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
                    callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }
        )
    }

    /**
     * 获取新用户推荐的房间，
     */
    fun getNewUserRecommendRoom(callback: (FindYouMission.NewUserRecommendRoom?) -> Unit) {
        val req = FindYouMission.GetNewUserRecommendRoomReq()

        val request = SvcRequest()
        request.functionName = "getNewUserRecommendRoom"
        request.serverName = "findYouMission"
        request.reqParam = req
        // Logs the request the same way as the other methods before sending it to a different
        // server name.
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(
            request,
            object : ProtocolService.CallBack<FindYouMission.GetNewUserRecommendRoomResp> {
                override fun get(): FindYouMission.GetNewUserRecommendRoomResp {
                    return createResponse()
                }

                fun createResponse(): FindYouMission.GetNewUserRecommendRoomResp {
                    return FindYouMission.GetNewUserRecommendRoomResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.GetNewUserRecommendRoomResp>) {
                    KLog.i(
                        TAG,
                        "getNewUserRecommendRoom " +
                                (if ((response.message as FindYouMission.GetNewUserRecommendRoomResp).code == 0) "Success" else "onError") +
                                        "code: " + (response.message as FindYouMission.GetNewUserRecommendRoomResp).code + " -  " +
                                        ((response.message as FindYouMission.GetNewUserRecommendRoomResp).newUserRecommendRoom ?: "") +
                                        "]"
                    )
                    if ((response.message as FindYouMission.GetNewUserRecommendRoomResp).code == 0) {
                        // Even with code 0, newUserRecommendRoom is passed on exactly as it came,
                        // so the lambda can still receive null on success.
                        callback((response.message as FindYouMission.GetNewUserRecommendRoomResp).newUserRecommendRoom)
                    } else {
                        callback(null)
                    }
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.i(TAG, "getNewUserRecommendRoom onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
                    callback(null)
                }
            }
        )
    }

    /**
     * 获取视频聊天的价格
     */
    fun getVideoChatCost(callback: (VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp?, LpfExtbzPayphone.CostStandard?) -> Unit) {
        // The service is typed nullable. When it is null the let block is skipped and callback is
        // never invoked, so a caller must not depend on being called back in that case.
        val videoChatService: IVideoChatService? = Axis.getService(IVideoChatService::class.java)
        videoChatService?.let {
            // Passes the current uid as read at this moment, even if it is 0, because no uid guard
            // is applied in this method.
            it.getVideoChatCost(AuthModelHolder.getCurrentUid()) { costStandard: LpfExtbzPayphone.CostStandard? ->
                if (costStandard == null) {
                    KLog.i(TAG, "video chat cost is null, ignored.")
                    // costStandard is null here, so the callback receives (null, null) and the
                    // balance is never queried.
                    callback(null, costStandard)
                } else {
                    // The balance lookup starts only after a non-null cost arrives, and callback
                    // fires once with both values. The balance itself may be null, as the
                    // callback's type allows.
                    it.getOne2oneUserAccountBalance { balance ->
                        callback(balance, costStandard)
                    }
                }
            }
        }
    }

    /**
     * 查询玩法/活动列表
     * @param callback 回调
     * @see com.velsanor.proto.nano.VelsanorLiveplay.GameplayAndActivityDetail
     */
    fun queryGameplayAndActivityDetails(callback: (ArrayList<VelsanorLiveplay.GameplayAndActivityDetail>) -> Unit) {
        val request = SvcRequest()
        request.serverName = "velsanorLivePlay"
        request.functionName = "queryGameplayAndActivityDetails"
        request.reqParam = VelsanorLiveplay.QueryGameplayAndActivityDetailReq().also {
            // operateType is set to 5 on every call. The method offers no parameter to choose
            // another value.
            it.operateType = 5
        }
        ProtocolService.sendRequest(
            request,
            object : ProtocolService.CallBack<VelsanorLiveplay.QueryGameplayAndActivityDetailResp> {
                override fun get(): VelsanorLiveplay.QueryGameplayAndActivityDetailResp {
                    return createResponse()
                }

                fun createResponse(): VelsanorLiveplay.QueryGameplayAndActivityDetailResp {
                    return VelsanorLiveplay.QueryGameplayAndActivityDetailResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryGameplayAndActivityDetailResp>) {

                    // code is read only for the log line. The list is delivered whatever the code
                    // is, so a non-zero code still reaches the callback with whatever details the
                    // response holds.
                    val code = (response.message as VelsanorLiveplay.QueryGameplayAndActivityDetailResp).code
                    // toCollection(ArrayList()) puts the details into a new mutable ArrayList, and
                    // a null array becomes an empty list; for example, 3 details give size 3 and a
                    // null array gives size 0.
                    val list = (response.message as VelsanorLiveplay.QueryGameplayAndActivityDetailResp).details?.toCollection(ArrayList()) ?: arrayListOf()
                    callback(list)
                    // The log line comes after the callback, so the callback's own work happens
                    // before this line is written.
                    KLog.i(TAG, "getHomeBannerAd success $code ${response.message as VelsanorLiveplay.QueryGameplayAndActivityDetailResp} size：${list.size}")
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    // The callback receives a new empty list before the failure is logged, and the
                    // ServiceFailResult is not passed on.
                    callback(arrayListOf())
                    KLog.i(TAG, "getHomeBannerAd fail $errorCode")
                }
            }
        )
    }

    /**
     * A named handler class instead of an anonymous object. Its creator must assign callback;
     * every forward uses ?., so with callback left null each reply is silently dropped.
     */
    private class RandomRoomCallBack : ProtocolService.CallBack<VelsanorLiveplay.QueryRandomRoomResp> {
        /**
         * Null by default, and assignable at any time. Set it before the instance is handed to
         * ProtocolService so that the reply finds a receiver.
         */
        var callback: IDataCallback<VelsanorLiveplay.QueryRandomRoomResp>? = null
        override fun get(): VelsanorLiveplay.QueryRandomRoomResp {
            return createResponse()
        }

        fun createResponse(): VelsanorLiveplay.QueryRandomRoomResp {
            return VelsanorLiveplay.QueryRandomRoomResp()
        }

        override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryRandomRoomResp>) {
            // As in the inline handlers, only code 0 reaches onDataLoaded; every other code goes
            // to onDataNotAvailable with the server's code and message.
            if ((response.message as VelsanorLiveplay.QueryRandomRoomResp).code == 0) {
                callback?.onDataLoaded(response.message as VelsanorLiveplay.QueryRandomRoomResp)
            } else {
                callback?.onDataNotAvailable(
                    (response.message as VelsanorLiveplay.QueryRandomRoomResp).code,
                    (response.message as VelsanorLiveplay.QueryRandomRoomResp).message
                )
            }
        }

        override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
            KLog.i(TAG, "queryRandomRoom onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }
    }

    /**
     * Has the same shape as RandomRoomCallBack for the new-followers reply. The failure method is
     * declared before the success method, which changes nothing because each is called by name.
     */
    private class NewFollowersListCallBack : ProtocolService.CallBack<SpfRelationshipchain.QueryNewFollowersListResp> {
        var callback: IDataCallback<SpfRelationshipchain.QueryNewFollowersListResp>? = null
        override fun get(): SpfRelationshipchain.QueryNewFollowersListResp {
            return createResponse()
        }

        fun createResponse(): SpfRelationshipchain.QueryNewFollowersListResp {
            return SpfRelationshipchain.QueryNewFollowersListResp()
        }

        /**
         * ex has Kotlin's Exception type, which is an alias of java.lang.Exception on the JVM, so
         * this overrides the same method as the other handlers do.
         */
        override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
            KLog.e(TAG, "getNewFollowersList.onMessageFail", ex)
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(response: NanoMessageResult<SpfRelationshipchain.QueryNewFollowersListResp>) {
            val resp: SpfRelationshipchain.QueryNewFollowersListResp =
                response.message as SpfRelationshipchain.QueryNewFollowersListResp
            if (resp.code == 0) {
                callback?.onDataLoaded(resp)
            } else {
                callback?.onDataNotAvailable(resp.code, resp.message)
                KLog.e(TAG, "getNewFollowersList fail,errorcode:" + resp.code + ", message:" + resp.message)
            }
        }
    }

    /**
     * Forwards the recommend-room reply to a callback field that the creator must set, following
     * the same code-0 rule as the other handlers.
     */
    private class RecommendRoomCallBack : ProtocolService.CallBack<VelsanorLiveplay.GetRecommendRoomResp> {
        var callback: IDataCallback<VelsanorLiveplay.GetRecommendRoomResp>? = null
        override fun get(): VelsanorLiveplay.GetRecommendRoomResp {
            return createResponse()
        }

        fun createResponse(): VelsanorLiveplay.GetRecommendRoomResp {
            return VelsanorLiveplay.GetRecommendRoomResp()
        }

        /**
         * Transport failures are forwarded without any log line; only non-zero server codes are
         * logged, in onMessageSuccess below.
         */
        override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.GetRecommendRoomResp>) {
            val resp: VelsanorLiveplay.GetRecommendRoomResp = response.message as VelsanorLiveplay.GetRecommendRoomResp
            if (resp.code == 0) {
                callback?.onDataLoaded(resp)
            } else {
                callback?.onDataNotAvailable(resp.code, resp.message)
                KLog.e(TAG, "getRecommendRoom fail,errorcode:" + resp.code + ", message:" + resp.message)
            }
        }


    }

    /**
     * 获取头条数据的回调
     */
    private class HeadLineCallBack : ProtocolService.CallBack<RoomPlayCenter.HeadLineShowResp> {
        /**
         * Uses a lambda rather than IDataCallback. It receives the headline list or null and never
         * an error code, so null covers both a non-zero code and a transport failure.
         */
        var callback: ((data: List<RoomPlayCenter.HeadLineShowData>?) -> Unit)? = null
        override fun get(): RoomPlayCenter.HeadLineShowResp {
            return createResponse()
        }

        fun createResponse(): RoomPlayCenter.HeadLineShowResp {
            return RoomPlayCenter.HeadLineShowResp()
        }

        override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.HeadLineShowResp>) {
            KLog.i(
                TAG,
                "fetchHeadLineData " +
                        (if ((response.message as RoomPlayCenter.HeadLineShowResp).code == 0) "Success" else "onError") +
                                "code: " + (response.message as RoomPlayCenter.HeadLineShowResp).code + " -  " +
                                (response.message as RoomPlayCenter.HeadLineShowResp).headLineList?.size + "]"
            )
            if ((response.message as RoomPlayCenter.HeadLineShowResp).code == 0) {
                // asList() hands over a List backed by the headline array. A null array reaches
                // the lambda as null, the same value used for errors.
                callback?.invoke(
                    (response.message as RoomPlayCenter.HeadLineShowResp).headLineList?.asList()
                )
            } else {
                callback?.invoke(null)
            }
        }

        override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
            KLog.i(TAG, "fetchHeadLineData onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
            callback?.invoke(null)
        }
    }

    /**
     * Forwards the whole chat room list response. Its log records only how many chat rooms came
     * back, not their contents.
     */
    private class ChatRoomListCallBack : ProtocolService.CallBack<VelsanorLiveplay.QueryChatRoomListResp> {
        var callback: IDataCallback<VelsanorLiveplay.QueryChatRoomListResp>? = null
        override fun get(): VelsanorLiveplay.QueryChatRoomListResp {
            return createResponse()
        }

        fun createResponse(): VelsanorLiveplay.QueryChatRoomListResp {
            return VelsanorLiveplay.QueryChatRoomListResp()
        }

        override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryChatRoomListResp>) {
            KLog.i(
                TAG,
                "getChatRoomListReq " +
                        (if ((response.message as VelsanorLiveplay.QueryChatRoomListResp).code == 0) "Success " else "onError") +
                                "code : " + (response.message as VelsanorLiveplay.QueryChatRoomListResp).code +
                                " -  " + (response.message as VelsanorLiveplay.QueryChatRoomListResp).chatRoomInfo.size + ']'
            )
            // Code 0 goes to onDataLoaded with the full response, and any other code goes to
            // onDataNotAvailable with the server's code and message.
            if ((response.message as VelsanorLiveplay.QueryChatRoomListResp).code == 0) {
                callback?.onDataLoaded(
                    response.message as VelsanorLiveplay.QueryChatRoomListResp
                )
            } else {
                callback?.onDataNotAvailable(
                    (response.message as VelsanorLiveplay.QueryChatRoomListResp).code,
                    (response.message as VelsanorLiveplay.QueryChatRoomListResp).message
                )
            }
        }

        override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
            KLog.i(TAG, "getChatRoomListReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
            // Forwards the failure's resultCode and description after an info-level log line, like
            // the other handlers in this object.
            callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
        }
    }
}
