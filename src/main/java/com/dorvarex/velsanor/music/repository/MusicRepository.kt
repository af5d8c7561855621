/*
 * Turns five callback-based requests to the "velsanorLivePlay" service into suspend functions that
 * return the response message or null. Each function builds a request message, fills in its page,
 * id or keyword fields, and wraps it in a SvcRequest with a fixed function name. It then hands the
 * request to ProtocolService.sendRequest with an anonymous callback. Along every path, the
 * callback resumes the suspended coroutine once: with the message when its code is 0, otherwise
 * with null. Calls share no state beyond the log tag, so they can be made in any order.
 */
package com.dorvarex.velsanor.music.repository

import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A stateless singleton: every call builds a new request and keeps nothing afterwards.
 */
object MusicRepository {
    /**
     * Prefix for every KLog line written here, for both failures and received responses.
     */
    private const val TAG = "MusicRepository"
    //获取热门歌曲
    suspend fun getHotRoomMusic(pageNum: Int): RoomPlayCenter.GetHotRoomMusicResp? =
        suspendCoroutine { continuation ->
            val req = RoomPlayCenter.GetHotRoomMusicReq()
            // The page index is passed through unchanged; no range check is done here, so any Int,
            // including zero or negative, goes into the request as given.
            req.pageNum = pageNum
            val svcRequest = SvcRequest().apply {
                // serverName and functionName are plain strings, so a typo in either is not caught
                // at compile time.
                serverName = "velsanorLivePlay"
                functionName = "getHotRoomMusicReq"
                reqParam = req
            }
            // suspendCoroutine is not cancellable, so the caller stays suspended until one of the
            // two callbacks below runs; resuming the same continuation a second time would throw
            // IllegalStateException.
            ProtocolService.sendRequest(
                svcRequest, object: ProtocolService.CallBack<RoomPlayCenter.GetHotRoomMusicResp> {
                    // Returns a new, empty object of the expected response type on each call, so
                    // no instance is reused between requests.
                    override fun get(): RoomPlayCenter.GetHotRoomMusicResp {
                        return RoomPlayCenter.GetHotRoomMusicResp()
                    }

                    // Failures reported by ProtocolService end here; errorCode and the optional
                    // exception are only logged, and the caller sees just null.
                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e(TAG, "getHotRoomMusicReq fail,errorCode = $errorCode,ex = $ex")
                        continuation.resume(null)
                    }

                    // A delivered message can still carry a nonzero code, so a call reaching this
                    // method does not by itself mean the request succeeded.
                    override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.GetHotRoomMusicResp>) {
                        val msg = response.message
                        KLog.i(TAG,"getHotRoomMusicReq onMessageSuccess,result = $msg")
                        // Only code 0 counts as success: a response with code 0 is returned as is,
                        // while any other value, say 3, gives null, the same as a failed call, so
                        // callers cannot tell the two apart from the return value.
                        if (msg.code == 0) {
                            continuation.resume(msg)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        }

    //获取我喜欢的歌曲
    suspend fun getMyLoveMusic(pageNum: Int): RoomPlayCenter.GetMyLoveMusicResp? =
        suspendCoroutine { continuation ->
            val req = RoomPlayCenter.GetMyLoveMusicReq()
            // Same paging rule as for hot music: the page index goes into the request without
            // checks.
            req.pageNum = pageNum
            val svcRequest = SvcRequest().apply {
                serverName = "velsanorLivePlay"
                functionName = "getMyLoveMusicReq"
                reqParam = req
            }
            // Same flow as getHotRoomMusic: null on failure or on a nonzero code, the message
            // otherwise.
            ProtocolService.sendRequest(
                svcRequest, object: ProtocolService.CallBack<RoomPlayCenter.GetMyLoveMusicResp> {
                    override fun get(): RoomPlayCenter.GetMyLoveMusicResp {
                        return RoomPlayCenter.GetMyLoveMusicResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e(TAG, "getMyLoveMusicReq fail,errorCode = $errorCode,ex = $ex")
                        continuation.resume(null)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.GetMyLoveMusicResp>) {
                        val msg = response.message
                        KLog.i(TAG,"getMyLoveMusicReq onMessageSuccess,result = $msg")
                        if (msg.code == 0) {
                            continuation.resume(msg)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        }

    //添加喜欢或 删除喜欢歌曲
    suspend fun addOrCancelMyLoveMusic(musicId: Long): RoomPlayCenter.AddOrCancelMyLoveMusicResp? =
        suspendCoroutine { continuation ->
            val req = RoomPlayCenter.AddOrCancelMyLoveMusicReq()
            // The same id is sent for both adding and removing; the request carries no flag for
            // which one, so the choice of action is not made here.
            req.musicId = musicId
            val svcRequest = SvcRequest().apply {
                serverName = "velsanorLivePlay"
                functionName = "addOrCancelMyLoveMusicReq"
                reqParam = req
            }
            ProtocolService.sendRequest(
                svcRequest, object: ProtocolService.CallBack<RoomPlayCenter.AddOrCancelMyLoveMusicResp> {
                    override fun get(): RoomPlayCenter.AddOrCancelMyLoveMusicResp {
                        return RoomPlayCenter.AddOrCancelMyLoveMusicResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e(TAG, "addOrCancelMyLoveMusicReq fail,errorCode = $errorCode,ex = $ex")
                        continuation.resume(null)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.AddOrCancelMyLoveMusicResp>) {
                        val msg = response.message
                        KLog.i(TAG,"addOrCancelMyLoveMusicReq onMessageSuccess,result = $msg")
                        if (msg.code == 0) {
                            // On code 0 the whole response is returned; this code does not read it
                            // to tell whether the song ended up liked or not.
                            continuation.resume(msg)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        }

    //删除我的歌曲
    suspend fun deleteMyMusic(musicId: Long): RoomPlayCenter.DeleteMyMusicResp? =
        suspendCoroutine { continuation ->
            val req = RoomPlayCenter.DeleteMyMusicReq()
            // The id is sent as given, with no check that it is positive.
            req.musicId = musicId
            val svcRequest = SvcRequest().apply {
                serverName = "velsanorLivePlay"
                functionName = "deleteMyMusicReq"
                reqParam = req
            }
            ProtocolService.sendRequest(
                svcRequest, object: ProtocolService.CallBack<RoomPlayCenter.DeleteMyMusicResp> {
                    override fun get(): RoomPlayCenter.DeleteMyMusicResp {
                        return RoomPlayCenter.DeleteMyMusicResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e(TAG, "deleteMyMusicReq fail,errorCode = $errorCode,ex = $ex")
                        continuation.resume(null)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.DeleteMyMusicResp>) {
                        val msg = response.message
                        KLog.i(TAG,"deleteMyMusicReq onMessageSuccess,result = $msg")
                        // Null here means either a failed call or a nonzero code, so a null result
                        // does not show whether the song was deleted.
                        if (msg.code == 0) {
                            continuation.resume(msg)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        }


    //搜索歌曲
    suspend fun searchMusic(keyWord:String,pageNum: Int): RoomPlayCenter.SearchMusicResp? =
        suspendCoroutine { continuation ->
            val req = RoomPlayCenter.SearchMusicReq()
            // The keyword is sent unchanged; an empty or blank string is not rejected here.
            req.keyWord = keyWord
            req.pageNum = pageNum
            val svcRequest = SvcRequest().apply {
                serverName = "velsanorLivePlay"
                functionName = "searchMusicReq"
                reqParam = req
            }
            // As in the other functions, results for the keyword only come back when the response
            // code is 0.
            ProtocolService.sendRequest(
                svcRequest, object: ProtocolService.CallBack<RoomPlayCenter.SearchMusicResp> {
                    override fun get(): RoomPlayCenter.SearchMusicResp {
                        return RoomPlayCenter.SearchMusicResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.e(TAG, "searchMusicReq fail,errorCode = $errorCode,ex = $ex")
                        continuation.resume(null)
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<RoomPlayCenter.SearchMusicResp>) {
                        val msg = response.message
                        KLog.i(TAG,"searchMusicReq onMessageSuccess,result = $msg")
                        if (msg.code == 0) {
                            // The last response type follows the same rule: code 0 returns the
                            // message, and anything else gives null.
                            continuation.resume(msg)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
            )
        }
}
