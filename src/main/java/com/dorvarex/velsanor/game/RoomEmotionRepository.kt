/*
 * Talks to the velsanorLivePlay service about room emojis: listing them, broadcasting one by id,
 * and asking for a random game result. Each call builds a nano request, wraps it in an SvcRequest,
 * and reports through an optional IDataCallback. onDataLoaded is called when the response code is
 * 0. onDataNotAvailable gets the code and message otherwise, or the ServiceFailResult fields on
 * transport failure. The emoji list is the only shared state: fetchEmojiList fills cachedEmojis,
 * and hasCachedEmojis and findEmojiById read it, so lookups depend on an earlier successful fetch.
 */
package com.dorvarex.velsanor.game

import com.velsanor.proto.nano.RoomPlayCenter
import com.velsanor.proto.nano.RoomPlayCenter.BroadCastEmojiReq
import com.velsanor.proto.nano.RoomPlayCenter.BroadCastEmojiResp
import com.velsanor.proto.nano.RoomPlayCenter.GetEmojiListReq
import com.velsanor.proto.nano.RoomPlayCenter.GetEmojiListResp
import com.velsanor.proto.nano.RoomPlayCenter.GetRandomGameResultReq
import com.velsanor.proto.nano.RoomPlayCenter.GetRandomGameResultResp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object RoomEmotionRepository {
    private const val TAG = "RoomEmotionRepository"

    /**
     * Empty until the first successful fetchEmojiList, then replaced wholesale by each later
     * success. It is a plain mutable list with no synchronization.
     */
    private val cachedEmojis = mutableListOf<RoomPlayCenter.RoomEmojiInfo>()

    fun getTag(): String {
        return TAG
    }

    /**
     * Turns true after a successful fetch that returned at least one emoji. A successful fetch
     * with an empty list leaves it false, or sets it back to false.
     */
    fun hasCachedEmojis(): Boolean {
        return cachedEmojis.isNotEmpty()
    }

    /**
     * Linear search over the cache. first() throws NoSuchElementException when no cached emoji has
     * this id, and also while the cache is still empty. If ids repeat, the earliest cached entry
     * is returned.
     */
    fun findEmojiById(emojiId: Int): RoomPlayCenter.RoomEmojiInfo {
        val filter = cachedEmojis.filter { it.id == emojiId }
        return filter.first()
    }

    /**
     * Example: with 3 cached emojis the callback gets those 3 at once. A later reply with 5 then
     * replaces the cache without a second onDataLoaded. With an empty cache, the callback hears
     * only from the reply.
     */
    fun fetchEmojiList(callback: IDataCallback<List<RoomPlayCenter.RoomEmojiInfo>>?) {
        // Cached emojis are delivered at once; the fetched list is only delivered when nothing was cached
        if (cachedEmojis.isNotEmpty()) {
            // This hands over a copy of the cache list, which a later successful fetch leaves
            // untouched. With a cache present, a failed fetch still calls onDataNotAvailable after
            // this.
            callback?.onDataLoaded(cachedEmojis.toList())
        }
        val req = GetEmojiListReq()
        val request = SvcRequest()
        request.functionName = "getEmojiListReq"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(
            TAG,
            "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam
        )
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<GetEmojiListResp> {
            public override fun get(): GetEmojiListResp {
                return GetEmojiListResp()
            }

            public override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "fetchEmotionList errorCode : " + errorCode.resultCode + " - " + errorCode.description + "]" + ex)
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }

            public override fun onMessageSuccess(response: NanoMessageResult<GetEmojiListResp>) {
                KLog.i(
                    TAG,
                    "fetchEmotionList " + (if (response.message!!.code == 0) "Success " else "onError") + "code : " + response.message!!.code + " -  " + response.message!!.message + "]"
                )
                // The empty-cache check has to run before clear and addAll. Tested after the
                // refill, the cache would never be empty, and a caller with no cache would get
                // nothing.
                if (response.message!!.code == 0) {
                    val roomEmojiInfos = response.message!!.roomEmojiInfos
                    val list = roomEmojiInfos.toList()
                    if (cachedEmojis.isEmpty()) {
                        callback?.onDataLoaded(list)
                    }
                    // An empty reply list still clears the cache, so hasCachedEmojis turns false.
                    cachedEmojis.clear()
                    cachedEmojis.addAll(list)
                    // Returning here keeps a successful reply from falling through to
                    // onDataNotAvailable below.
                    return
                }
                callback?.onDataNotAvailable(response.message!!.code, response.message!!.message)
            }
        })
    }


    /**
     * Sends emojiId with sid, seqId and the optional extend. On code 0 the whole response message
     * goes to onDataLoaded. Otherwise its code and message go to onDataNotAvailable. The emoji
     * cache is neither read nor changed.
     */
    fun broadcastEmoji(sid: Long, emojiId: Int, seqId: Long, extend: String?, callback: IDataCallback<BroadCastEmojiResp>?) {
        val req = BroadCastEmojiReq().apply {
            this.sid = sid
            this.emojiId = emojiId
            this.seqId = seqId
            this.extend = extend
        }
        val request = SvcRequest()
        request.functionName = "broadCastEmojiReq"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<BroadCastEmojiResp> {
            public override fun get(): BroadCastEmojiResp {
                return BroadCastEmojiResp()
            }

            public override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "sendEmotion errorCode : " + errorCode.resultCode + " - " + errorCode.description + "]" + ex)
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }

            public override fun onMessageSuccess(response: NanoMessageResult<BroadCastEmojiResp>) {
                KLog.i(
                    TAG,
                    "sendEmotion " + (if (response.message!!.code == 0) "Success " else "onError") + "code : " + response.message!!.code + " -  " + response.message!!.message + "]"
                )
                if (response.message!!.code == 0) {
                    callback?.onDataLoaded(response.message!!)
                } else {
                    callback?.onDataNotAvailable(response.message!!.code, response.message!!.message)
                }
            }
        })
    }


    /**
     * Follows the same request and callback flow as broadcastEmoji, but carries gameId. On code 0
     * the GetRandomGameResultResp is passed on untouched, so the result's content is whatever the
     * server put in it.
     */
    fun fetchRandomGameResult(
        sid: Long,
        gameId: Int,
        seqId: Long,
        extend: String?,
        callback: IDataCallback<GetRandomGameResultResp>?
    ) {
        val req = GetRandomGameResultReq().apply {
            this.sid = sid
            this.gameId = gameId
            this.seqId = seqId
            this.extend = extend
        }
        val request = SvcRequest()
        request.functionName = "getRandomGameResultReq"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(TAG, "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam)
        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<GetRandomGameResultResp> {
            public override fun get(): GetRandomGameResultResp {
                return GetRandomGameResultResp()
            }

            public override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                // The log lines of this request use the "sendEmotion" label, the same one
                // broadcastEmoji uses.
                KLog.i(TAG, "sendEmotion errorCode : " + errorCode.resultCode + " - " + errorCode.description + "]" + ex)
                if (callback != null) {
                    callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
                }
            }

            public override fun onMessageSuccess(response: NanoMessageResult<GetRandomGameResultResp>) {
                KLog.i(
                    TAG,
                    "sendEmotion " + (if (response.message!!.code == 0) "Success " else "onError") + "code : " + response.message!!.code + " -  " + response.message!!.message + "]"
                )
                // Only code 0 counts as success. Any other code, negative ones included, goes to
                // onDataNotAvailable with the server's message.
                if (response.message!!.code == 0) {
                    callback?.onDataLoaded(response.message!!)
                } else {
                    callback?.onDataNotAvailable(response.message!!.code, response.message!!.message)
                }
            }
        })
    }

}
