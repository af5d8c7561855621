/*
 * Fetches the room's day-rank score from the findYouMission service by turning ProtocolService's
 * callback API into a suspend call. The request is built from the room sid and sent, and the
 * coroutine stays suspended until one of the two callbacks resumes it. A reply with code 0 is
 * returned as is. A non-zero code and a transport failure both come back as null, so callers
 * cannot tell them apart.
 */
package com.dorvarex.velsanor.components.roomheadercomponent

import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object RoomHeaderRepository {
    private const val TAG = "RoomHeaderRepository"

    /**
     * Returns null instead of throwing on every error path, so callers only need a null check.
     */
    suspend fun getRoomDayRankAllScore(sid: Long): FindYouMission.GetRoomRankScoreResp? =
        suspendCoroutine {
            val req = FindYouMission.GetRoomRankScoreReq()
            req.sid = sid
            val request = SvcRequest()
            //Function name
            request.functionName = "getRoomDayRankAllScore"
            //FindYouMission server name
            request.serverName = "findYouMission"
            //Protobuf request body
            request.reqParam = req
            KLog.i(
                TAG,
                "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}"
            )
            val callback = object : ProtocolService.CallBack<FindYouMission.GetRoomRankScoreResp> {
                override fun get(): FindYouMission.GetRoomRankScoreResp {
                    return FindYouMission.GetRoomRankScoreResp()
                }

                override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.GetRoomRankScoreResp>) {
                    KLog.i(
                        TAG,
                        "getRoomDayRankAllScore success message: ${response.message as FindYouMission.GetRoomRankScoreResp}"
                    )
                    // Only code 0 counts as success: a reply with code 3, for example, still
                    // arrives here but resumes with null.
                    if ((response.message as FindYouMission.GetRoomRankScoreResp).code == 0) {
                        //Handle the result of success
                        it.resume(response.message as FindYouMission.GetRoomRankScoreResp?)
                    } else {
                        it.resume(null)
                    }
                }

                // Each callback path calls resume exactly once, because a second resume on the
                // same continuation would throw.
                override fun onMessageFail(errorCode: ServiceFailResult, exception: Exception?) {
                    KLog.i(
                        TAG,
                        "getRoomDayRankAllScore onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$exception"
                    )
                    //Handle the result of failed
                    it.resume(null)
                }

            }
            ProtocolService.sendRequest(request, callback)
        }
}
