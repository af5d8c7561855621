package com.duowan.voice.shortvideo.repo

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import com.velsanor.proto.svc.liveplay.nano.DeleteMyVideoReq
import com.velsanor.proto.svc.liveplay.nano.DeleteMyVideoResp
import com.velsanor.proto.svc.liveplay.nano.QueryMyVideosReq
import com.velsanor.proto.svc.liveplay.nano.QueryMyVideosResp
import com.velsanor.proto.svc.liveplay.nano.QueryVideosReq
import com.velsanor.proto.svc.liveplay.nano.QueryVideosResp
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import tv.athena.klog.api.KLog

/**
 * The short-video requests to the live-play server. The feed pages through the server's extend
 * cursor; the videos of the pages since the last refresh are kept, so the feed opened from the
 * list starts with the same videos.
 */
object ShortVideoRepo {
    private const val TAG = "ShortVideoRepo"
    private const val SERVER_NAME = "velsanorLivePlay"
    private const val MY_VIDEO_PAGE_SIZE = 20

    private var extend: String = ""
    private val cachedVideos = mutableListOf<VideoUserInfo>()
    var latestPlayVideoId: Long = 0L
        private set

    fun cachedVideos(): List<VideoUserInfo> = cachedVideos.toList()

    /**
     * One page of the feed: the first page on a refresh, else the page after the last one. The
     * dataType is Ivideo's: VIDEO_LIST for the list, VIDEO_SINGLE for the feed of single videos.
     */
    suspend fun queryVideos(isRefresh: Boolean, dataType: Int): DataResult<QueryVideosResp>? {
        if (isRefresh) extend = ""
        val request = SvcRequest().apply {
            serverName = SERVER_NAME
            functionName = "queryVideos"
            reqParam = QueryVideosReq().apply {
                this.dataType = dataType
                extend = this@ShortVideoRepo.extend
            }
        }
        val result = sendRequest(request, { QueryVideosResp() }, { it.code }, { it.message })
        KLog.i(TAG, "queryVideos isRefresh:$isRefresh dataType:$dataType result:$result")
        return toDataResult(result)?.also { page ->
            page.data?.let { resp ->
                extend = resp.extend ?: ""
                if (isRefresh || resp.refresh) cachedVideos.clear()
                cachedVideos.addAll(resp.videoUserInfos ?: emptyArray())
            }
        }
    }

    suspend fun queryMyVideos(pageIndex: Int): DataResult<QueryMyVideosResp>? {
        val request = SvcRequest().apply {
            serverName = SERVER_NAME
            functionName = "queryMyVideos"
            reqParam = QueryMyVideosReq().apply {
                pageNo = pageIndex
                pageSize = MY_VIDEO_PAGE_SIZE
            }
        }
        return toDataResult(sendRequest(request, { QueryMyVideosResp() }, { it.code }, { it.message }))
    }

    suspend fun deleteMyVideo(videoId: Long): DataResult<DeleteMyVideoResp>? {
        val request = SvcRequest().apply {
            serverName = SERVER_NAME
            functionName = "deleteMyVideo"
            reqParam = DeleteMyVideoReq().apply { id = videoId }
        }
        val result = sendRequest(request, { DeleteMyVideoResp() }, { it.code }, { it.message })
        if (result is ServiceResult.Success) {
            cachedVideos.removeAll { it.videoId == videoId }
        }
        return toDataResult(result)
    }

    fun setLatestPlayVideoId(videoId: Long) {
        latestPlayVideoId = videoId
    }

    fun clearData() {
        extend = ""
        cachedVideos.clear()
        latestPlayVideoId = 0L
    }

    private fun <T> toDataResult(result: ServiceResult<T>): DataResult<T>? = when (result) {
        is ServiceResult.Success -> DataResult(0, null, result.value)
        is ServiceResult.Failure -> DataResult(result.errorCode, result.errorMessage, null)
    }
}
