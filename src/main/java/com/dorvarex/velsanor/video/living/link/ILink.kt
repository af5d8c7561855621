package com.dorvarex.velsanor.video.living.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.room.roomlink.UserInfoWithLinkStatus
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IRoomServiceApi

/**
 * The room api of mic-seat links: seat requests, invites, the link user list and each user's role
 * and mic state in the room.
 */
interface ILink : IBaseApi, IRoomServiceApi {

    fun getUserRoleTypeInRoom(): String?

    fun getTargetRoleTypeInRoom(uid: Long): String?

    fun getSeatTypeData(): LiveData<Int>?

    fun getIsApplyingData(): MutableLiveData<Boolean>?

    fun getIsLinkingData(): MutableLiveData<Boolean>?

    fun getIsMicOpen(uid: Long): Boolean?

    fun getLinkUserList(): LiveData<List<UserInfoWithLinkStatus>?>?

    fun applyLink()

    /**
     * status 1 invites the user to the seat at applyPosition, 2 accepts the user's request.
     */
    fun updateLinkStatus(uid: Long, status: Int, applyPosition: Int)

    fun cancelLink(uid: Long)
}
