/*
 * Holds the state behind a user card. setShowCardDialog builds a UserCardBuilder from the room's
 * anchor and mic state, publishes it on showCardData, and then requests user info, which arrives
 * in userInfoData. isFollowed and follow read the target uid back from the last published builder,
 * so they return null or do nothing until a card has been shown. Room checks go through the
 * viewModel's ILiveMidPlatform watch API and answer false whenever any link in that chain is
 * missing.
 */
package com.dorvarex.velsanor.usercard

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.usercard.ui.UserCardBuilder
import com.dorvarex.velsanor.video.living.link.ILink

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class UserCardImpl : ViewModelHolder, IUserCard {

    val tag = "UserCardImpl"

    /**
     * Holds the last card built by setShowCardDialog; its targetUid identifies the card that
     * isFollowed, follow and the loadUserInfo callback compare against.
     */
    val showCardData = MutableLiveData<UserCardBuilder>()

    /**
     * Receives user info only when it matches the card currently shown; observers attach with
     * their own owner through observerUserInfo.
     */
    val userInfoData = MutableLiveData<VelsanorUser.UserInfo>()

    constructor(owner: LifecycleOwner, viewModel: BaseViewModel) : super(owner, viewModel)

    override fun observeShowCardDialog(observer: Observer<UserCardBuilder>) {
        // If the holder's owner is null, the observer is not registered and nothing is reported.
        owner?.let {
            showCardData.observe(it, observer)
        }
    }

    override fun observerUserInfo(owner: LifecycleOwner, observer: Observer<VelsanorUser.UserInfo>) {
        userInfoData.observe(owner, observer)
    }

    override fun setShowCardDialog(targetUid: Long, hiidoType: Int, isOnMicSeat: Boolean, seatPosition: Int?) {
        val userData = UserCardBuilder()
        userData.targetUid = targetUid
        // A null seat position is stored as -1, the same value as the default.
        userData.seatPos = seatPosition ?: -1
        //主播角色页面展示
        if (!isAnchor(AuthModelHolder.getUid())) {
            userData.showGiftButton = isInMic(targetUid)
            userData.showMicButton = false
        } else {
            userData.showGiftButton = isInMic(targetUid)
            userData.showMicButton = true
        }
        // Opening your own card turns both buttons off whatever your role is.
        if (AuthModelHolder.getUid() == targetUid) {
            KLog.i(tag, "targetUid = $targetUid")
            //自己
            userData.showGiftButton = false
            userData.showMicButton = false
        }
        userData.onMicSeat = isOnMicSeat
        //判断用户是不是主播
        userData.showAnchorLabel = isAnchor(targetUid)

        userData.hiidoEnterType = hiidoType.toString()
        // LiveData.setValue must be called on the main thread. The card is published before
        // loadUserInfo so that the callback's targetUid check already sees this uid.
        showCardData.setValue(userData)
        loadUserInfo(targetUid)

    }

    fun onCreate() {
    }

    fun onDestroy() {
    }

    override fun isFollowed(): MutableLiveData<Boolean>? {
        // Returns null for your own card or when no card has been shown; otherwise it returns the
        // follow-status LiveData from IFollowService, which is also null if that service is not
        // available.
        val mineUid = AuthModelHolder.getUid()
        if (showCardData != null && showCardData.value != null && mineUid == showCardData.value!!.targetUid) {
            KLog.i(tag, "isFollowed self")
            return null
        }
        if (showCardData != null && showCardData.value != null) {
            val targetUid = showCardData.value!!.targetUid
            val followService = Axis.getApi(IFollowService::class.java)
            return followService?.getFollowStatusData(targetUid)
        }
        KLog.w(tag, "is Follow return null")
        return null
    }

    override fun follow(context: Context?) {
        if (context == null) {
            KLog.i(tag, "context is null")
            return
        }
        if (showCardData != null && showCardData.value != null) {
            val targetUid = showCardData.value!!.targetUid

            val iHiido = Axis.getApi(IHiido::class.java)
            if (iHiido != null) {
                // The event payload has four strings: the target uid, an empty slot, the literal
                // 3, and the target's room role type from ILink, which is empty when ILink is
                // unavailable.
                val strings = Array(4) { "" }
                strings[0] = "${showCardData?.value?.targetUid}"
                strings[1] = ""
                strings[2] = "3"
                val linkApi = ServiceLocator.getRegistry().getApi(ILink::class.java)
                strings[3] = linkApi?.getTargetRoleTypeInRoom(showCardData?.value?.targetUid ?: 0) ?: ""
                iHiido.sendEvent("21001", "0003", *strings)
            }

            // The follow click runs whether or not the Hiido event was sent; the viewModel's
            // sessionId may be null.
            val followService = Axis.getApi(IFollowService::class.java)
            if (followService != null) {
                followService.followClick(
                    targetUid,
                    context,
                    viewModel?.sessionId
                )
            }
        }
    }

    /**
     * Returns true only when the room owner's uid equals uid; a missing viewModel, platform API,
     * watch API, room info or owner gives false.
     */
    override fun isAnchor(uid: Long): Boolean {
        if (viewModel != null) {
            val liveMidApi = viewModel!!.getApi(ILiveMidPlatform::class.java)
            if (liveMidApi != null) {
                val watchApi = liveMidApi.getWatchApi()
                if (null != watchApi) {
                    val liveRoomInfo = watchApi.liveRoomInfo
                    if (null != liveRoomInfo) {
                        val owUser = liveRoomInfo.owUser
                        return owUser != null && owUser.uid == uid
                    }
                }
            }
        }
        return false
    }

    /**
     * Delegates to the watch API's live status for uid, and returns false when any API in the
     * chain is missing.
     */
    override fun isInMic(uid: Long): Boolean {
        if (viewModel != null) {
            val liveMidApi = viewModel!!.getApi(ILiveMidPlatform::class.java)
            if (liveMidApi != null) {
                val watchApi = liveMidApi.getWatchApi()
                if (null != watchApi) {
                    return watchApi.getLiveStatusByUid(uid)
                }
            }
        }
        return false
    }

    override fun isChatRoom(): Boolean {
        if (viewModel != null) {
            val liveMidApi = viewModel!!.getApi(ILiveMidPlatform::class.java)
            if (liveMidApi != null) {
                val watchApi = liveMidApi.getWatchApi()
                if (null != watchApi) {
                    val liveRoomInfo = watchApi.liveRoomInfo
                    if (null != liveRoomInfo) {
                        val channelInfo = liveRoomInfo.channelInfo
                        // channel type 3 marks a chat room
                        return channelInfo != null && channelInfo.channelType == 3
                    }
                }
            }
        }
        return false
    }

    /**
     * Loads asynchronously and has no retry, so while a request is pending, userInfoData keeps
     * showing the previous user's info.
     */
    fun loadUserInfo(uid: Long) {
        val userService = Axis.getApi(IUserService::class.java)
        if (userService != null) {
            userService.getUserInfo(uid, object : IDataCallback<VelsanorUser.UserInfo> {
                // If cards for uid 100 and then uid 200 are opened before 100's reply arrives,
                // that reply fails the targetUid check and is dropped.
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    KLog.i(tag, "uid = ${result.uid}, olduid = $uid")
                    // Only a result for the requested uid, while its card is still shown, is posted.
                    if (result.uid == uid && showCardData.value?.targetUid == uid) {
                        KLog.i(tag, "currentUid = ${showCardData.value?.targetUid}, newTargetUid = $uid")
                        userInfoData.setValue(result)
                    }
                }

                // A failure is only logged; userInfoData is left unchanged.
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(tag, "dataNotAvailable errorcode = $errorCode,desc = $desc")
                }
            }
            )
        }
    }
}
