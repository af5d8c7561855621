/*
 * Holds the state for a recent-calls screen: a recommended-callers list and a paged call-record
 * list, both exposed as LiveData and filled through ChatRepository callbacks. Refresh and
 * load-more share one task counter so that a stale response cannot overwrite a newer refresh, and
 * load-more pages are filtered against the current head record's start time. The model registers
 * with SlyBus on creation and unregisters in onCleared. Login events clear and reload both lists,
 * and a finished 1v1 call is prepended locally as a new record.
 */
package com.dorvarex.velsanor.im.ui.session.callrecord

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.api.VoiceVideoChatEndEvent
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LoginEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus

/**
 * @Description 最近通话
 */
class CallRecordViewModel: ViewModel(){
    private val TAG = "CallRecordViewModel"
    init {
        // Registration here pairs with the unregister in onCleared; while registered, the bus
        // delivers LoginEvent and VoiceVideoChatEndEvent to the handlers marked with
        // MessageBinding.
        SlyBus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        SlyBus.unregister(this)
    }

    // 推荐
    val recommendList = MutableLiveData<ArrayList<VelsanorLiveplay.RecommendCallItem>>(arrayListOf())
    // 通话记录
    val callRecordList = MutableLiveData<ArrayList<VelsanorLiveplay.CallRecordItem>>(arrayListOf())
    val emptyState = MutableLiveData<Boolean>()
    val refreshFinished = MutableLiveData<Boolean>()
    val loadMoreFinished = MutableLiveData<Boolean>()

    /**
     * Wall-clock millis of the last successful recommend fetch; starting at 0 makes the first
     * non-forced load fetch.
     */
    private var lastRecommendTime = 0L
    // 请求任务 id，每次请求加 1
    private var taskId = 0
    /**
     * Last page applied to callRecordList; load-more asks for currentPage + 1, and the value
     * advances only when a response is accepted.
     */
    var currentPage = 1
    private var pageSize = 20
    // 渲染的返回值一定是最后点击刷新的
    var lastAppliedTaskId = -1

    /**
     * 拉取推荐
     *
     * @param forceRefresh 是否强制刷新
     */
    fun loadRecommendList(forceRefresh: Boolean) {
        // A uid of 0 is treated as not logged in, so nothing is requested and the current list
        // stays as is.
        if (AuthModelHolder.getCurrentUid() == 0L) {
            return
        }

        if (forceRefresh) {
            ChatRepository.queryRecommendCall { result, data, errorInfo ->
                if (result) {
                    recommendList.value = data
                    lastRecommendTime = System.currentTimeMillis()
                } else {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.network_error))
                }
            }
        } else {
            // Non-forced loads fetch at most once per minute (1 * 60 * 1000 = 60000 ms), so a call
            // 30 s after a successful fetch falls to the else branch.
            if (System.currentTimeMillis() - lastRecommendTime > 1 * 60 * 1000) {
                ChatRepository.queryRecommendCall { result, data, errorInfo ->
                    if (result) {
                        recommendList.value = data
                        lastRecommendTime = System.currentTimeMillis()
                        if (data.size < 4) {
                            ToastUtil.showToast("刷新成功")
                        }
                    } else {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.network_error))
                    }
                }
            } else {
                // Re-posting the cached list notifies observers again without a network call; a
                // null value counts as 4 items, so no toast is shown.
                val list = recommendList.value
                recommendList.value = list
                if ((list?.size ?: 4) < 4) {
                    ToastUtil.showToast("刷新成功")
                }
            }
        }
    }

    fun refreshCallRecords() {
        // Each request takes a new id, and a refresh always asks for page 1.
        taskId += 1
        queryCallRecordPage(1, true, taskId)
    }

    fun loadMoreCallRecords() {
        val pageNum = currentPage + 1
        taskId += 1
        queryCallRecordPage(pageNum, false, taskId)
    }

    /**
     * 请求通话记录
     *
     * @param pageNum 页码
     * @param isRefresh 是否刷新
     * @param requestTaskId 刷新的任务 id
     */
    private fun queryCallRecordPage(pageNum: Int, isRefresh: Boolean, requestTaskId: Int) {
        ChatRepository.queryCallRecord(pageNum, pageSize){ resultCode, data, errorInfo ->
            if (resultCode) {
                if (isRefresh) {
                    // Refresh responses older than the last applied one are dropped: if refreshes
                    // 3 and 4 are issued and 4 answers first, lastAppliedTaskId becomes 4 and the
                    // late answer to 3 returns here.
                    if (requestTaskId < lastAppliedTaskId) return@queryCallRecord
                    lastAppliedTaskId = requestTaskId
                    callRecordList.value = data
                    // An empty first page marks load-more as finished.
                    loadMoreFinished.value = data.isEmpty()
                    emptyState.value = true
                    refreshFinished.value = true
                    currentPage = 1
                } else {
                    // A load-more is applied only if it was issued after the last applied refresh:
                    // load-more 5 after refresh 4 applies, but load-more 3 answering after refresh
                    // 4 is ignored, though refreshFinished is still set.
                    if (requestTaskId > lastAppliedTaskId) {
                        val originList = filterOlderRecords(data)
                        val oldList = callRecordList.value
                        // The existing list is changed in place and then re-posted so observers
                        // see the appended items.
                        oldList?.addAll(originList)
                        callRecordList.value = oldList

                        loadMoreFinished.value = originList.isEmpty()
                        if (originList.isEmpty()) {
                            ToastUtil.showToast("没有更多数据了")
                        }
                        currentPage = pageNum
                    }

                    refreshFinished.value = true
                }
            } else {
                // On failure a refresh sets only emptyState and a load-more sets only
                // refreshFinished; both show the network error toast.
                if (isRefresh) {
                    emptyState.value = true
                } else {
                    refreshFinished.value = true
                }

                ToastUtil.showToast(ResourceUtils.getString(R.string.network_error))
            }
        }
    }

    /**
     * 过滤脏数据
     *
     * @param originList 原始数据
     */
    private fun filterOlderRecords(originList: ArrayList<VelsanorLiveplay.CallRecordItem>): ArrayList<VelsanorLiveplay.CallRecordItem> {
        // The first element is taken as the newest record, since new calls are prepended at index
        // 0. Only items that started strictly before it are kept: with a head startTime of 1000,
        // incoming 900 is kept while 1000 and 1100 are dropped. A null or empty current list
        // passes the page through unchanged.
        val data = callRecordList.value
        val firstItem = data?.firstOrNull()

        return if (firstItem != null) {
            originList.filter {
                it.startTime < firstItem.startTime
            } as ArrayList<VelsanorLiveplay.CallRecordItem>
        } else {
            originList
        }
    }

    /**
     * 开启聊天
     */
    fun openChat(context: Context, uid: Long) {
        ChatActivity.startChat(context, uid)
    }

    /**
     * 开启视频通话
     */
    fun startVideoCall(context: Context, uid: Long) {
        val videoChatService = Axis.getService(IVideoChatService::class.java)
        // When the service reports an active 1v1 session, a toast is shown and no call is started.
        if (videoChatService?.isIn1v1Function().isTrue()) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            return
        }

        Axis.getService(IVideoChatService::class.java)
            ?.start1v1WithUid(
                context,
                uid, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.VIDEO)
    }

    /**
     * 开启音频通话
     */
    fun startAudioCall(context: Context, uid: Long) {
        val videoChatService = Axis.getService(IVideoChatService::class.java)
        if (videoChatService?.isIn1v1Function().isTrue()) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            return
        }

        Axis.getService(IVideoChatService::class.java)
            ?.start1v1WithUid(
                context,
                uid, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.AUDIO
            )
    }

    /**
     * 打开用户主页
     */
    fun openUserProfile(context: Context, uid: Long) {
        Axis.getService(IUserService::class.java)?.toProfile(uid, from = "14")
    }

    @MessageBinding
    fun on1v1ChatEndEvent(event: VoiceVideoChatEndEvent) {
        // Looks up the peer's profile and, on success, prepends a record built from it so the list
        // shows the call without a reload; a failed lookup changes nothing.
        Axis.getService(IUserService::class.java)?.getUserInfo(
            event.uid,
            object : IDataCallback<VelsanorUser.UserInfo> {
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    // If the list value is null, nothing is added.
                    callRecordList.value?.apply {
                        add(0, VelsanorLiveplay.CallRecordItem().apply {
                            this.uid = result.uid
                            this.nickName = result.nickName
                            this.avatarUrl = result.avatarUrl
                            this.online = true
                            // Audio maps to type 0, and every other chat type maps to 1.
                            this.type = if (event.chatType == ChatType.AUDIO) {
                                0
                            } else {
                                1
                            }
                            // The start time is worked back from the reported duration in seconds:
                            // a 90 s call ending now starts 90000 ms earlier.
                            this.startTime = System.currentTimeMillis() - event.duration * 1000
                            this.endTime = System.currentTimeMillis()
                        })

                        callRecordList.value = this
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {

                }

            },
            callbackMode = 2
        )
    }

    @MessageBinding
    fun onLoginEvent(event: LoginEvent) {
        // 清除老数据
        recommendList.value = arrayListOf()
        // Both lists are emptied before reloading, so the old account's records are not shown
        // while the new requests are in flight.
        loadRecommendList(true)

        callRecordList.value = arrayListOf()
        refreshCallRecords()
    }
}
