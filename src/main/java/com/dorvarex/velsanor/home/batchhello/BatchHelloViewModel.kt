/*
 * Drives batch greetings. fetchStrikeUpUsers loads the candidate users, fetchUserIMTopicRecords
 * caches the available topics, and once a caller sets topic, sendImTopicMessages sends that
 * topic's content to each selected uid. When the last uid's final message succeeds,
 * countStrikeUpUsers reports the whole uid list to velsanorNotice. Both ProtocolService calls
 * build a request and wrap the function name, server name and request in an SvcRequest. They send
 * it with a CallBack whose get() returns a fresh empty response of the expected type.
 */
package com.dorvarex.velsanor.home.batchhello

import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

open class BatchHelloViewModel : ViewModel() {

    companion object {
        val tag = "BatchHelloViewModel"
    }

    /**
     * This is the topic that sendImTopicMessages sends. It must be set before that call, because
     * it is dereferenced with !!; hasTopic reports whether it is set.
     */
    var topic: VelsanorNotice.CustomizeImTopicV1? = null

    /**
     * fetchUserIMTopicRecords replaces this list only when the IM reply has code 0; otherwise the
     * previous contents stay.
     */
    val topics: MutableList<VelsanorNotice.CustomizeImTopicV1> = ArrayList()

    /**
     * Reports the given uids to velsanorNotice; the response is only logged and nothing is returned
     * to the caller.
     */
    fun countStrikeUpUsers(uidList: List<Long>) {
        val req = VelsanorNotice.CountStrikeUpUsersReq()
        req.uidList = uidList.toLongArray()
        val functionName = "countStrikeUpUsers"
        val serverName = "velsanorNotice"
        val reqParam = req
        val mCallBack = object : ProtocolService.CallBack<VelsanorNotice.CountStrikeUpUsersResp> {
            // Returns a new, empty response of the type this call expects on each call.
            override fun get(): VelsanorNotice.CountStrikeUpUsersResp {
                return newResponse()
            }

            fun newResponse(): VelsanorNotice.CountStrikeUpUsersResp {
                return VelsanorNotice.CountStrikeUpUsersResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.CountStrikeUpUsersResp>) {
                KLog.d(tag, "reqCountStrikeUpUsers success, errorCode: " + (response.message as VelsanorNotice.CountStrikeUpUsersResp).code + ", message: " + (response.message as VelsanorNotice.CountStrikeUpUsersResp).message)
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(tag, "reqCountStrikeUpUsers errorCode = " + errorCode)
            }
        }
        KLog.i(tag, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
        val svcRequest = SvcRequest().apply {
            this.functionName = functionName
            this.serverName = serverName
            this.reqParam = reqParam
        }
        ProtocolService.sendRequest(svcRequest, mCallBack)
    }

    /**
     * Gives callback one of three outcomes: the user list on code 0, an empty list after toasting
     * the server message on code 2042, or null on any other code or a transport failure.
     */
    fun fetchStrikeUpUsers(callback: (List<VelsanorUser.UserInfo>?) -> Unit) {
        val req = VelsanorNotice.GetStrikeUpUsersReq()
        val functionName = "getStrikeUpUsers"
        val serverName = "velsanorNotice"
        val reqParam = req
        val mCallBack: ProtocolService.CallBack<VelsanorNotice.GetStrikeUpUsersResp> = object : ProtocolService.CallBack<VelsanorNotice.GetStrikeUpUsersResp> {
            override fun get(): VelsanorNotice.GetStrikeUpUsersResp {
                return newResponse()
            }

            fun newResponse(): VelsanorNotice.GetStrikeUpUsersResp {
                return VelsanorNotice.GetStrikeUpUsersResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.GetStrikeUpUsersResp>) {
                val user = ArrayList<VelsanorUser.UserInfo>()
                val statusCode = (response.message as VelsanorNotice.GetStrikeUpUsersResp).code
                if (statusCode != 0) {
                    if (statusCode == 2042) {
                        ToastUtil.showToast((response.message as VelsanorNotice.GetStrikeUpUsersResp).message)
                        callback.invoke(ArrayList<VelsanorUser.UserInfo>())
                    } else {
                        callback.invoke(null)
                        KLog.d(tag, "fetchRecommendUsers fail,errorcode:" +
                                (response.message as VelsanorNotice.GetStrikeUpUsersResp).code +
                                ", message:" + (response.message as VelsanorNotice.GetStrikeUpUsersResp).message
                        )
                    }
                } else {
                    // A missing userInfos array becomes an empty list rather than null, so the
                    // callback receives null only on failure.
                    user.addAll((response.message as VelsanorNotice.GetStrikeUpUsersResp)?.userInfos?.toList()
                            ?: emptyList())
                    callback.invoke(user)
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                callback.invoke(null)
            }
        }
        KLog.i(tag, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
        val svcRequest = SvcRequest().apply {
            this.functionName = functionName
            this.serverName = serverName
            this.reqParam = reqParam
        }
        ProtocolService.sendRequest(svcRequest, mCallBack)
    }

    /**
     * Requests topics from the IM service with arguments 1 and 30 and passes its reply to
     * function, even when the reply is null or failed. If the IM service is unavailable, function
     * is never called.
     */
    fun fetchUserIMTopicRecords(function: ((VelsanorNotice.QueryCustomizeImTopicListV1Resp?) -> Unit)?) {
        val imService = Axis.getService(IIMChatService::class.java)
        imService?.fetchIMTopicsList(1, 30) {
            if(it != null && it.code == 0) {
                // Clearing first makes a successful reply replace the cached topics instead of
                // adding to them.
                topics.clear()
                it.topics?.toList()?.let { itt ->
                    for(v in itt) {
                        topics.add(v)
                    }
                }
            }
            function?.invoke(it)
        }
    }

    /**
     * Sends topic to each selected uid in order and logs one statistics event with the number of
     * uids. Only the last uid's send gets a callback, so callback reports on that send alone. If
     * there is no IM service, or the uid list is empty, callback is never called.
     */
    fun sendImTopicMessages(selectUids: List<Long>, callback: (Boolean) -> Unit) {
        val imService = Axis.getService(IIMChatService::class.java) ?: return
        // key3 holds the selection size as a string; for example, three uids give "3".
        Property().apply { this.putString("key3", "${selectUids.size}") }.also {
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0002", it)
        }
        selectUids.forEachIndexed { index, l ->
            sendTopicMessage(
                    imService,
                    l,
                    topic!!,
                    if(index == selectUids.size -1) object : IDataCallback<Boolean> {
                        override fun onDataLoaded(o: Boolean) {
                            callback.invoke(o)
                            // The batch is counted once the last send has succeeded.
                            if(o) countStrikeUpUsers(selectUids)
                        }
                        // A failed last send reports false and skips countStrikeUpUsers.
                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            callback.invoke(false)
                        }
                    } else null
            )
        }
    }

    /**
     * Sends each non-empty part of topic to uid as a separate IM message. If every part is empty,
     * nothing is sent and callback never fires.
     */
    private fun sendTopicMessage(imService: IIMChatService, uid: Long, topic: VelsanorNotice.CustomizeImTopicV1, callback: IDataCallback<Boolean>?) {
        var mark: Int
        val audio = topic.audioTopic
        val pic = topic.picTopic
        // Only the last message sent (order: audio, picture, video, text) carries the callback
        mark = if (pic.isNotEmpty()) 1 else 0
        val video = topic.videoTopic
        if (video.isNotEmpty()) mark = 2
        val text = topic.textTopic
        if (text.isNotEmpty()) mark = 3
        if (audio.isNotEmpty()) {
            imService.sendAudioMsg(uid, audio, topic.audioDuration, false, 0, false, true, if (mark == 0) callback else null,)
        }
        if (pic.isNotEmpty()) {
            imService.setPicMsg(uid, pic, topic.picWidth, topic.picHeight, false, true, if (mark == 1) callback else null,)
        }
        if (video.isNotEmpty()) {
            imService.setVideoMsg(uid, video, topic.videoWidth, topic.videoHeight, topic.videoCover, false, true, if (mark == 2) callback else null,)
        }
        if (text.isNotEmpty()) {
            imService.sendTextMsg(uid, text, false, 0, false, true, if (mark == 3) callback else null,)
        }
    }

    fun hasTopic() = topic != null

}
