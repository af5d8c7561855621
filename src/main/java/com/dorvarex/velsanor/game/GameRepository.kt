/*
 * Sends dice and mora game content and queries gameplay details through ProtocolService. Each call
 * builds a nano request, names its function and server on an SvcRequest, and passes an anonymous
 * callback. Results reach the caller only through its lambda: a Boolean for the send and a list
 * for the query. A transport failure or a nonzero response code becomes false or an empty list, so
 * an empty list also stands for failure. The object keeps no state between calls.
 */
package com.dorvarex.velsanor.game

import com.velsanor.proto.nano.FindYouYrpcNotice.SendDiceAndMoraGameContentReq
import com.velsanor.proto.nano.FindYouYrpcNotice.SendDiceAndMoraGameContentResp
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorLiveplay.GameplayAndActivityDetail
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object GameRepository {

    private val TAG = "GameRepository"

    /**
     * Copies the arguments into the request. The callback receives true only when the server
     * answers with code 0. It receives false on transport failure or on any other code.
     */
    fun sendDiceAndMoraGame(sendUid: Long, recvUid: Long, entrance: GameEntrance, gameContent: String, gameType: Int, callback: (Boolean) -> Unit) {
        val req = SendDiceAndMoraGameContentReq().apply {
            this.sendUid = sendUid
            this.recvUid = recvUid
            this.gameType = gameType
            // The entrance is sent as its enum ordinal. Reordering the GameEntrance constants
            // therefore changes the number the server receives.
            gameEntrance = entrance.ordinal
            this.gameContent = gameContent
        }
        val request = SvcRequest()
        request.functionName = "sendDiceAndMoraGameContent"
        request.serverName = "findYouYrpcNotice"
        request.reqParam = req
        KLog.i(
            TAG,
            "mFunctionName: " + request.functionName + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam
        )
        ProtocolService.sendRequest(
            request,
            object :
                ProtocolService.CallBack<SendDiceAndMoraGameContentResp> {
                public override fun get(): SendDiceAndMoraGameContentResp {
                    return SendDiceAndMoraGameContentResp()
                }

                public override fun onMessageFail(
                    errorCode: ServiceFailResult,
                    ex: Exception?
                ) {
                    KLog.i(
                        TAG,
                        "sendDiceGameReq errorCode : " + errorCode.resultCode + " - " + errorCode.description + "]" + ex
                    )
                    // Both failure paths report false, so the caller cannot tell a network error
                    // from a server rejection.
                    if (callback != null) {
                        callback(false)
                    }
                }

                public override fun onMessageSuccess(response: NanoMessageResult<SendDiceAndMoraGameContentResp>) {
                    KLog.i(
                        TAG,
                        "sendDiceGameReq " + (if (response.message!!.code == 0) "Success " else "onError") + "code : " + response.message!!.code + " -  " + response.message!!.message + "]"
                    )
                    // The log above and this branch test the same code, so a "Success" log line
                    // always goes with callback(true).
                    if (response.message!!.code == 0) {
                        if (callback != null) {
                            callback(true)
                        }
                    } else {
                        if (callback != null) {
                            callback(false)
                        }
                    }
                }
            })
    }

    /**
     * Requests gameplay and activity details for operateType. If function is null the result is
     * dropped. Otherwise function gets the details as a list on code 0, and an empty list on
     * transport failure or any other code.
     */
    fun queryGameplayDetails(operateType: Int, function: ((List<GameplayAndActivityDetail>) -> Unit)?) {
        val req = VelsanorLiveplay.QueryGameplayAndActivityDetailReq()
        req.operateType = operateType
        val request = SvcRequest()
        request.functionName = "queryGameplayAndActivityDetails"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        ProtocolService.sendRequest(
            request,
            object :
                ProtocolService.CallBack<VelsanorLiveplay.QueryGameplayAndActivityDetailResp> {
                override fun get(): VelsanorLiveplay.QueryGameplayAndActivityDetailResp {
                    return VelsanorLiveplay.QueryGameplayAndActivityDetailResp()
                }

                // The exception is only logged, and the caller sees the same empty list as for a
                // successful reply with no details.
                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    KLog.e(TAG, "queryGameplayAndActivityDetails .onMessageFail", ex)
                    function?.invoke(emptyList())
                }

                override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryGameplayAndActivityDetailResp>) {
                    val resp = response.message
                    if (resp.code == 0) {
                        // toList copies the response's details array into a List that the caller
                        // can hold.
                        function?.invoke(response.message!!.details.toList())
                    } else {
                        KLog.w(
                            TAG,
                            "queryGameplayAndActivityDetails fail,errorcode:${resp.code}, message:${resp.message}"
                        )
                        function?.invoke(emptyList())
                    }
                }

            })
    }
}
