/*
 * Loads the target user's profile through the user service and publishes it into a single
 * LiveData, which getTargetUserInfoData and targetUserInfo both return. Observers such as
 * ChatInfoComponent get the result once loadData's callback sets the value. A failed load leaves
 * the LiveData unchanged, and clearData does nothing.
 */
package com.duowan.voice.videochat.userinfo

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

open class UserInfoDataSource : VideoChatParamsAccessor(), IUserInfoDS {

    companion object

    private val targetUserInfoLiveData: MutableLiveData<VelsanorUser.UserInfo> = MutableLiveData()

    fun getTargetUserInfoData(): MutableLiveData<VelsanorUser.UserInfo> {
        return targetUserInfoLiveData
    }

    override val targetUserInfo: MutableLiveData<VelsanorUser.UserInfo>
        get() = targetUserInfoLiveData

    /**
     * If no IUserService is registered, no request is made and the LiveData stays empty.
     */
    override fun loadData() {
        Axis.service<IUserService>()?.getUserInfo(
            targetUid,
            object : IDataCallback<VelsanorUser.UserInfo> {
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    // Setting value, not calling postValue, means this callback must run on the
                    // main thread.
                    getTargetUserInfoData().value = result
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {

                }
            },
            callbackMode = 2
        )

    }

    override fun clearData() {

    }
}
