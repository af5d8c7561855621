/*
 * Declares a data source that exposes the target user's info as mutable LiveData.
 */
package com.duowan.voice.videochat.userinfo

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource
import com.velsanor.proto.nano.VelsanorUser

interface IUserInfoDS : IDataSource {

    val targetUserInfo: MutableLiveData<VelsanorUser.UserInfo>
}
