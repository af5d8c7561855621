/*
 * Holds the video match screen's state in four LiveData fields: matched uid, match tips,
 * recommended users and background-music status. Views subscribe through the observe methods. The
 * load methods and tryMatchUser fill the fields from network callbacks, each of which assigns
 * LiveData.value, and LiveData only allows that on the main thread. The music methods drive
 * IMediaService and record the intended play state in bgmStatusData, even when the service is
 * absent.
 */
package com.dorvarex.velsanor.home.videomatch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class VideoMatchViewModel : ViewModel() {

    companion object {
        private const val TAG = "VideoMatchViewModel"
        fun getTag() = TAG
    }

    /**
     * 0 stands for no match: it is set on a failed request and again in onCleared.
     */
    private val matchedUidData = MutableLiveData<Long>()
    /**
     * Blocks overlapping match requests and is cleared only inside the tryMatchUser2 callback.
     */
    private var isMatching = false
    private val matchTipsData = MutableLiveData<List<String>>()
    private val recommendUsersData = MutableLiveData<List<VelsanorUser.RecommendUserInfo>>()      // 横滑卡片数据
    private val bgmStatusData = MutableLiveData<Boolean>()

    fun observeBgmStatus(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean?>) {
        bgmStatusData.observe(lifecycleOwner, observer)
    }

    fun observeMatchedUid(lifecycleOwner: LifecycleOwner, observer: Observer<Long?>) {
        matchedUidData.observe(lifecycleOwner, observer)
    }

    fun observeMatchTips(lifecycleOwner: LifecycleOwner, observer: Observer<List<String>?>) {
        matchTipsData.observe(lifecycleOwner, observer)
    }

    fun observeRecommendUsers(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<VelsanorUser.RecommendUserInfo>?>
    ) {
        recommendUsersData.observe(lifecycleOwner, observer)
    }

    /**
     * The only parameter is gender, with the value "0".
     */
    private fun buildRequestParams(): HashMap<String, String> {
        val map = HashMap<String, String>(2).apply {
            put("gender", 0.toString())
        }
        return map
    }

    fun loadRecommendUsers() {
        val params = buildRequestParams()
        HomeRepository.getRecommendUsers(1, params, object : IDataCallback<VelsanorUser.GetRecommendUsersResp> {
            override fun onDataLoaded(result: VelsanorUser.GetRecommendUsersResp) {
                KLog.i(getTag(), "recommend user list: $result")
                val list = result.recommendUserInfo
                // A null or empty result still posts an empty list, so observers always receive a
                // value.
                if (list == null || list.isEmpty()) {
                    recommendUsersData.value = ArrayList()
                    return
                }
                // The result is repeated three times in order, so 4 users become 12 items.
                val tempList = ArrayList<VelsanorUser.RecommendUserInfo>()
                tempList.addAll(list)
                tempList.addAll(list)
                tempList.addAll(list)
                recommendUsersData.value = tempList
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(getTag(), "recommend user get failed: $errorCode $desc")
                // A failure posts the same empty list as an empty result.
                recommendUsersData.value = ArrayList()
            }
        })
    }

    /**
     * 暂停播放背景音乐
     */
    fun stopBgm(lifecycleOwner: LifecycleOwner): Boolean {
        val mediaService = Axis.getService(IMediaService::class.java)
        mediaService?.stopAudioPlay(lifecycleOwner)
        // The status is set to false even when no media service is found.
        bgmStatusData.value = false
        // Always false, because the value was just set.
        return bgmStatusData.value == true
    }

    /**
     * @return 是否开始播放背景音乐
     */
    fun playBgm(lifecycleOwner: LifecycleOwner): Boolean {
        // 未播放时，点击为播放
        if (ViewUtils.isTrue(bgmStatusData.value)) {
            KLog.i(TAG, "bgm is playing. ignored.")
            // Already playing: returns true without starting a second playback.
            return bgmStatusData.value == true
        }

        val mediaService = Axis.getService(IMediaService::class.java)
        mediaService?.let {
            val blindDate = Axis.getService(IBlinddate::class.java)
            // Without the blind-date service, the URL falls back to an empty string.
            val bgmUrl = blindDate?.getMP3Phone() ?: ""
            it.playAudio(bgmUrl, lifecycleOwner, null)
        }
        // The status is marked as playing even when no media service was found.
        bgmStatusData.value = true
        return bgmStatusData.value == true
    }

    /**
     * @return 点击后的播放状态 true: 播放中 false: 停止
     */
    fun toggleBgm(lifecycleOwner: LifecycleOwner): Boolean {
        // An unset status counts as stopped, so the first toggle starts playback.
        val isPlaying = bgmStatusData.value ?: false
        return if (isPlaying) {
            stopBgm(lifecycleOwner)
        } else {
            playBgm(lifecycleOwner)
        }
    }

    /**
     * 拉首平提示数据
     */
    fun loadMatchTips() {
        val req = VelsanorLiveplay.QueryOne2oneVideoMatchContentReq()
        val request = SvcRequest()
        request.functionName = "queryOne2oneVideoMatchContents"
        request.serverName = "velsanorLivePlay"
        request.reqParam = req
        KLog.i(
            TAG, "queryMatchingTip() mFunctionName: " + request.functionName
                    + " mServerName: " + request.serverName + " mReqParam: " + request.reqParam
        )

        ProtocolService.sendRequest(request, object : ProtocolService.CallBack<VelsanorLiveplay.QueryOne2oneVideoMatchContentResp> {
            override fun get(): VelsanorLiveplay.QueryOne2oneVideoMatchContentResp {
        return VelsanorLiveplay.QueryOne2oneVideoMatchContentResp()
            }

            // No value is posted on failure, so observers keep their previous tips.
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(getTag(), "queryMatchingTip() errorCode: $errorCode, ex: ${ex?.message}")
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.QueryOne2oneVideoMatchContentResp>) {
                val resp = response.message as VelsanorLiveplay.QueryOne2oneVideoMatchContentResp
                KLog.i(getTag(), "queryMatchingTip() response: $resp")
                if (resp.code == 0) {
                    // Copies the response contents into a List for observers.
                    matchTipsData.value = resp.contents.toList()
                } else {
                    matchTipsData.value = ArrayList()
                    ToastUtil.showToast(resp.message)
                }
            }
        })
    }

    /**
     * 匹配一个用户
     */
    fun tryMatchUser() {
        if (isMatching) {
            KLog.i(TAG, "is matching user, ignored.")
            return
        }

        // Set before the request so that a second tap during the call is ignored.
        isMatching = true
        VideoMatchRepository.tryMatchUser2 {
            isMatching = false
            // A null response (failure or non-zero code) is posted as 0.
            matchedUidData.value = it?.payCharUid ?: 0L
        }
    }

    /**
     * Resets every LiveData field except the music status to its empty value.
     */
    override fun onCleared() {
        matchedUidData.value = 0L
        matchTipsData.value = ArrayList()
        recommendUsersData.value = ArrayList()
    }
}
