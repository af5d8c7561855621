/*
 * Publishes updated Ow user info to the room-link component's live data, then asks the banner data
 * source to query activity banner status. Each step is skipped when its target is null.
 */
package com.duowan.voice.room.roomlink

import com.duowan.voice.room.banner.IBannerDS
import com.yy.liveplatform.proto.nano.LpfUser
import tv.athena.klog.api.KLog

internal class OwUserInfoChangeAction(callbacks: RoomInfoCallbacks) : Function1<LpfUser.UserInfo, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(user: LpfUser.UserInfo) {
        KLog.i(RoomLinkComponentImpl.TAG, "onOwUserInfoChange" + " , user = ${user.nickName}")
        callbacks.roomLink.getOwUserInfoLiveData()?.let { mutableLiveData ->
            mutableLiveData.setValue(user)
        }
        val bannerDS: IBannerDS? = callbacks.roomLink.getBannerDS()
        bannerDS?.queryActivityBannerStatus()
    }
}
