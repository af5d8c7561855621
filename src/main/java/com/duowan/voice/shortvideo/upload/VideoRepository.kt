/*
 * Sends the three intro-video calls to the velsanorLivePlay server: status query, upload pre-check
 * and upload. Each builds its request with the request helper and sends it. On failure it returns
 * a fresh response of the same type with code and message set by failed. Callers therefore always
 * get a response object and read its code instead of handling a ServiceResult.
 */
package com.duowan.voice.shortvideo.upload

import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import com.dorvarex.velsanor.service.request.sendRequest
import com.velsanor.proto.svc.liveplay.nano.GetMyVideoStatusReq
import com.velsanor.proto.svc.liveplay.nano.GetMyVideoStatusResp
import com.velsanor.proto.svc.liveplay.nano.PreCheckUploadVideoReq
import com.velsanor.proto.svc.liveplay.nano.PreCheckUploadVideoResp
import com.velsanor.proto.svc.liveplay.nano.UploadMyVideoReq
import com.velsanor.proto.svc.liveplay.nano.UploadMyVideoResp

/**
 * The intro-video requests to the live-play server. Each gives the server's reply, or on a
 * transport failure a reply holding the failure's code and text.
 */
class VideoRepository {

    suspend fun getMyVideoStatus(): GetMyVideoStatusResp {
        val request = request("getMyVideoStatus", GetMyVideoStatusReq())
        // On failure the result's value is null, and the default response gets the failure's code
        // and text.
        return sendRequest(request, { GetMyVideoStatusResp() }).let { result ->
            result.getOrNull() ?: GetMyVideoStatusResp().apply { failed(result) { c, m -> code = c; message = m } }
        }
    }

    suspend fun preCheckUploadVideo(): PreCheckUploadVideoResp {
        val request = request("preCheckUploadVideo", PreCheckUploadVideoReq())
        return sendRequest(request, { PreCheckUploadVideoResp() }).let { result ->
            result.getOrNull() ?: PreCheckUploadVideoResp().apply { failed(result) { c, m -> code = c; message = m } }
        }
    }

    suspend fun uploadMyVideo(videoUrl: String, coverUrl: String, width: Int, height: Int, duration: Long): UploadMyVideoResp {
        val request = request("uploadMyVideo", UploadMyVideoReq().apply {
            this.videoUrl = videoUrl
            this.coverUrl = coverUrl
            // Width and height are widened to Long. The duration is narrowed with toInt, which
            // keeps only the low 32 bits of the Long.
            this.width = width.toLong()
            this.height = height.toLong()
            this.duration = duration.toInt()
        })
        return sendRequest(request, { UploadMyVideoResp() }).let { result ->
            result.getOrNull() ?: UploadMyVideoResp().apply { failed(result) { c, m -> code = c; message = m } }
        }
    }

    /**
     * Every call goes to the same server. Only the function name and the request body differ.
     */
    private fun request(function: String, req: MessageNano) = SvcRequest().apply {
        serverName = SERVER_NAME
        functionName = function
        reqParam = req
    }

    /**
     * Does nothing unless the result is a Failure, and then the response keeps its defaults. A
     * failure code of 0 becomes -1, so a failure never reads as code 0. For example, Failure(0,
     * null) sets code -1 and message "".
     */
    private inline fun failed(result: ServiceResult<*>, set: (Int, String) -> Unit) {
        if (result is ServiceResult.Failure) {
            set(if (result.errorCode == 0) -1 else result.errorCode, result.errorMessage ?: "")
        }
    }

    companion object {
        private const val SERVER_NAME = "velsanorLivePlay"
    }
}
