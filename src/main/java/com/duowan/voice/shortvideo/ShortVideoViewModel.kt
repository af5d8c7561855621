/*
 * Loads pages of short videos for a screen and reports through hasMore whether more pages remain.
 * The source depends on currentParam's shortVideoType. loadData is the entry point: the mine type
 * goes through queryMyVideos, which keeps its own pageIndex, while other types go through
 * ShortVideoRepo.queryVideos. The home-list type is served once from the cache first. The instance
 * registers with SlyRegistry on creation and unregisters in onCleared.
 */
package com.duowan.voice.shortvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.voice.shortvideo.repo.ShortVideoRepo
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

class ShortVideoViewModel: ViewModel() {
    companion object{
        private const val TAG = "ShortVideoViewModel"
    }


    /**
     * 记录一些初始化页面所需要的参数
     */
    var currentParam: ShortVideoParam? = null

    /**
     * 是否还有下一页
     */
    val hasMore = MutableLiveData<Boolean>()

    /**
     * 我的视频页面索引
     */
    private var pageIndex: Int = 1


    /**
     * 首页首次加载在缓存中读取，后续则不在读缓存
     */
    private var firstLoad: Boolean = true
    init {
        KLog.i(TAG, "init:$this")
        SlyRegistry.register(this)
    }

    /**
     * 拉取分页数据
     */
    suspend fun loadData(isRefresh: Boolean, dataType: Int): List<VideoUserInfo>{
        KLog.i(TAG, "loadData isRefresh$isRefresh")
        // A null currentParam falls to the else branch. hasMore is set with setValue, so callers
        // must resume on the main thread.
        return when(currentParam?.shortVideoType){
            ShortVideoType.TYPE_MINE_VIDEO_PREVIEW ->{
                val originVideos = queryMyVideos(isRefresh)
                // Entries with a null or blank videoUrl are dropped, and a null page becomes an
                // empty list.
                return originVideos?.filter { v -> !v.videoUrl.isNullOrBlank() }?.toMutableList() ?: mutableListOf()
            }
            ShortVideoType.TYPE_HOME_LIST ->{
                // Only the first call reads the cache, whatever isRefresh and dataType are.
                // hasMore is forced true so the next call goes to the network.
                if (firstLoad){
                    //首次拉取，读取缓存
                    firstLoad = false
                    hasMore.value = true
                    return ShortVideoRepo.cachedVideos()?.filter { v -> !v.videoUrl.isNullOrBlank() }?.toMutableList() ?: mutableListOf()

                }else {
                    val currentPage = ShortVideoRepo.queryVideos(isRefresh, dataType)
                    val contractsList =  currentPage?.data?.videoUserInfos?.filter { v -> !v.videoUrl.isNullOrBlank() }?.toMutableList() ?: mutableListOf()
                    // hasMore follows the filtered size, so a page whose URLs are all blank ends
                    // paging even if the server has more.
                    hasMore.value = contractsList.isNotEmpty()
                    return contractsList
                }

            }
            ShortVideoType.TYPE_HOME ->{
                val currentPage = ShortVideoRepo.queryVideos(isRefresh, dataType)
                val contractsList =  currentPage?.data?.videoUserInfos?.filter { v -> !v.videoUrl.isNullOrBlank() }?.toMutableList() ?: mutableListOf()
                hasMore.value = contractsList.isNotEmpty()
                return contractsList
            }
            else -> {
                val currentPage = ShortVideoRepo.queryVideos(isRefresh, dataType)
                // Unlike the home branches, this one trusts the server's hasNext and keeps entries
                // with blank URLs.
                hasMore.value = currentPage?.data?.hasNext ?: false
                currentPage?.data?.videoUserInfos?.toList() ?: mutableListOf()
            }
        }
    }

    suspend fun queryMyVideos(isRefresh: Boolean): Array<VideoUserInfo>
    ?{
        if (isRefresh) {
            pageIndex = 1
        }
        // A null result returns before pageIndex advances, so the next call asks for the same page
        // and hasMore keeps its old value.
        val baseResult = ShortVideoRepo.queryMyVideos(pageIndex) ?: return null
        KLog.i(TAG, "queryMyVideosReq $baseResult")
        pageIndex++
        hasMore.value = baseResult.data?.videoUserInfos.isNullOrEmpty().not()
        return baseResult.data?.videoUserInfos
    }

    suspend fun deleteMyVideo(videoId: Long): Boolean{
        val baseResult = ShortVideoRepo.deleteMyVideo(videoId)
        // A null result or any nonzero code counts as failure.
        return baseResult?.data?.code == 0
    }

    fun setLatestPlayVideoId(videoId: Long){
        KLog.i(TAG, "setLatestPlayVideoId $videoId")
        ShortVideoRepo.setLatestPlayVideoId(videoId)
    }


    override fun onCleared() {
        KLog.i(TAG, "onCleared:$this")
        super.onCleared()
        // Unregistering balances the register call in init.
        SlyRegistry.unregister(this)
    }

    fun clearData() {
        KLog.i(TAG,"clearData")
        ShortVideoRepo.clearData()
    }
}
