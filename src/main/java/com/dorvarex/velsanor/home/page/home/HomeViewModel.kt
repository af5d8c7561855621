/*
 * Holds the home page's state: banners fetched for logged-in users, a cached current user, and a
 * rotating notice queue served to a scroll bar through DataSupplier. It registers on SlyBus in
 * init and unregisters in onCleared, so broadcast and login events reach it while it lives.
 * Confession gift messages are fetched in a coroutine and switched to the main thread. They are
 * then merged after the looping notices into noticeList, and the index is reset. getNextData then
 * drops expired items and walks the list, repeating any item whose loopCount is above one.
 */
package com.dorvarex.velsanor.home.page.home

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorLiveplay.GameplayAndActivityDetail
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar.Companion.DataSupplier
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar.Companion.Item
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.HomeNoticeScrollJumpData
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.home.dialogs.LinkMicInviteTracker
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.getUid
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage

class HomeViewModel : ViewModel(), DataSupplier {

    /**
     * Position in noticeList of the next item getNextData hands out; set back to 0 whenever the
     * list is rebuilt.
     */
    private var currentIndex: Int = 0
    // 玩法、banner 图列表
    private val bannerList = MutableLiveData<ArrayList<GameplayAndActivityDetail>>(ArrayList())

    fun getBannerList() = bannerList

    /**
     * Wall-clock millis of the last banner fetch attempt; starting at 0 makes the first refresh
     * call always fetch.
     */
    private var lastLoadTime = 0L

    private var userInfo: UserInfo? = null

    fun setUserInfo(curUser: UserInfo) = let {
        userInfo = curUser
    }

    /**
     * Returns true only when a user is already cached; otherwise it starts an asynchronous lookup
     * for the current uid and returns false at once, with the result filling userInfo later and a
     * failure leaving it null.
     */
    fun ensureUserInfo() = if (userInfo != null) true else let {
        Axis.getService(IUserService::class.java)?.getUserInfo(getUid(), object : IDataCallback<UserInfo> {
            override fun onDataLoaded(result: UserInfo) {
                userInfo = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
        false
    }


    /**
     * Counts as changed when nothing is cached yet or the uids differ; the same uid with other
     * fields changed counts as unchanged.
     */
    fun isUserInfoChanged(newUserInfo: UserInfo) = with(newUserInfo.uid) {
        userInfo == null || this != userInfo?.uid
    }

    /**
     * Sequence that getNextData rotates over; it is rebuilt from loopNoticeList plus the latest
     * gift messages.
     */
    private val noticeList = mutableListOf<Item>()
    /**
     * Notices placed at the front of noticeList on every rebuild; looping items that finish with
     * removeWhenDone are taken out of both lists.
     */
    private val loopNoticeList = mutableListOf<Item>()

    /**
     * Set to true after each rebuild of noticeList.
     */
    private val confessionGiftLoaded = MutableLiveData<Boolean>()

    companion object {
        val TAG = "HomeViewModel"
    }

    init {
        SlyBus.register(this)
        ensureUserInfo()
    }


    override fun onCleared() {
        KLog.i(TAG, "onCleared")
        SlyBus.unregister(this)
    }

    @MessageBinding
    fun headLineShowBroadcastEvent(event: BroadcastMessage) {
        // Only the headline show broadcast of this module is handled; its payload is parsed and
        // the entry count logged, and parse errors go to the second lambda instead of propagating.
        if ("velsanorLivePlay" == event.module && "headLineShowBroadcast" == event.type) {
            TryCatchUtils.instance.tryCatch({
                val headLineShowCast = RoomPlayCenter.HeadLineShowBroadCast.parseFrom(event.payload)
                val result = headLineShowCast.headLineList.toList()
                KLog.i(TAG, "received unicast = ${result.size}.")
            }, {
                Log.i(TAG, "parse head line show broadcast failed: $it")
            })
        }
    }

    /**
     * 每次获取玩法、banner 图之前（也就是显示之前） 判断是否已登录，如果没有登录，不处理
     */
    fun initHomeBannerAd() {
        if (getUid() == 0L) return  // 0 is visitor

        // The callback result replaces the whole banner list rather than merging into it.
        HomeRepository.queryGameplayAndActivityDetails {
            getBannerList().value = it
        }
    }

    fun refreshHomeBannerAdIfNeeded() {
        with(System.currentTimeMillis()) {
            // With a fetch at 0 ms, a call at 30_000 ms is skipped and one at 61_000 ms fetches;
            // lastLoadTime is updated even when initHomeBannerAd returned early for a visitor.
            if (this - lastLoadTime > 60 * 1_000) {
                // 开始获取 Banner 数据
                initHomeBannerAd()
                lastLoadTime = System.currentTimeMillis()
            }
        }
    }

    @MessageBinding
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Clearing first keeps the previous account's banners off screen while the new request is
        // pending.
        bannerList.value = arrayListOf()
        initHomeBannerAd()
        LinkMicInviteTracker.resetShowCount()
    }

    @MainThread
    private fun handleNewConfessionGiftMessages(
        confessionGiftMessages: List<VelsanorNotice.ConfessionGiftMessage>,
        femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
        maleRobotList: List<VelsanorNotice.GiftUserInfo>
    ) {
        if (confessionGiftMessages.isNullOrEmpty()) {
            KLog.i(TAG, "handleNewConfessionGiftMessages with empty message, ignored.")
            return
        }
        KLog.i(
            TAG,
            "handleNewConfessionGiftMessages received = ${confessionGiftMessages.size} femaleRobot size = ${femaleRobotList.size} maleRobotList size = ${maleRobotList.size}."
        )

        updateConfessionGiftList(confessionGiftMessages, femaleRobotList, maleRobotList)
    }

    private fun updateConfessionGiftList(
        confessionGiftMessages: List<VelsanorNotice.ConfessionGiftMessage>,
        femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
        maleRobotList: List<VelsanorNotice.GiftUserInfo>
    ) {
        // Earlier gift items are discarded; looping notices come first, then the new gift items,
        // and the index restarts at the head.
        noticeList.clear()
        noticeList.addAll(loopNoticeList)
        noticeList.addAll(Item.create(confessionGiftMessages, 1, femaleRobotList, maleRobotList))
        currentIndex = 0
        confessionGiftLoaded.value = true
    }

    private suspend fun queryConfessionGiftMessages() {
        // Only a success with a non-null value and non-empty giftMessages changes state; failures
        // and empty results are ignored. The handler is @MainThread and sets LiveData, hence the
        // switch to Dispatchers.Main.
        when (val ret = HomeRepository.queryConfessionGiftMessages()) {
            is ServiceResult.Success -> {
                val retVal = ret.getOrNull()
                if (retVal != null) {
                    KLog.i(TAG, "queryConfessionGiftMessages result with ${retVal.giftMessages.size}.")
                    if (!retVal.giftMessages.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            handleNewConfessionGiftMessages(
                                retVal.giftMessages.toList(),
                                retVal.femaleRobotList.toList(),
                                retVal.maleRobotList.toList()
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // 以下为 DataSupplier 提供的方法

    override fun getNextData(): Item? {
        if (noticeList.isEmpty() || currentIndex > noticeList.size) {
            return null
        }
        // 过滤过期数据
        with(noticeList) {
            // Expired items are removed before one is chosen, which can shrink the list below
            // currentIndex.
            val iterator = iterator()
            val now = System.currentTimeMillis()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.expireTime < now) {
                    KLog.i(TAG, "home notice item $item has expired now = $now.")
                    iterator.remove()
                }

            }
        }

        if (noticeList.isEmpty()) return null

        // Example: with 4 items and index 3, one item expires, leaving size 3. Here size becomes 2
        // and index becomes 3 % 2 = 1, and the last item is returned.
        if (currentIndex >= noticeList.size) {
            val size = noticeList.size - 1
            if (size == 0) currentIndex = 0 else currentIndex %= size
            KLog.i(TAG, "index out of bounds cause remove expired item.")
            return noticeList.last()
        }

        val targetData: Item = noticeList[currentIndex]
        // 当前元素需要循环播放
        if (targetData.loopCount > 1) {
            targetData.loopCount--
            KLog.i(TAG, "targetData $targetData loop count ${targetData.loopCount}.")
            if (targetData.loopCount == 1 && isTrue(targetData.removeWhenDone)) {
                // 表示播放完成, 清理
                KLog.i(TAG, "remove loop data $targetData.")
                loopNoticeList.remove(targetData)
                noticeList.remove(targetData)
            }
            return targetData
        }
        // 当前元素不需要循环播放, index 指向下一个元素
        currentIndex = (currentIndex + 1) % noticeList.size
        KLog.i(TAG, "get current index $currentIndex loop count ${targetData.loopCount}.")
        return targetData
    }

    override fun dataSize() = noticeList.size

    /**
     * 跳转公屏滚动条配置的链接
     */
    fun handleNoticeScrollJump() {
        // Jumps only when the config object exists, is open and has a non-empty uri; any exception
        // is swallowed, so a missing or malformed config does nothing.
        try {
            val scrollJumpData = AppConfigV2.instance.getObject(AppConfigKey.HOME_NOTICE_SCROLL_JUMP, HomeNoticeScrollJumpData::class.java)
            if (scrollJumpData != null) {
                if (scrollJumpData.open) {
                    if (scrollJumpData.jump_uri.isNotEmpty()) {
                        Axis.getService(IUriService::class.java)?.handlerUri(scrollJumpData.jump_uri)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
