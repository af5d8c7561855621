/*
 * Declares the user card API: a caller requests a card for a uid, observers receive the built card
 * and the loaded user info, and helpers report follow state and the room's anchor, mic and
 * chat-room state.
 */
package com.dorvarex.velsanor.usercard

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.usercard.ui.UserCardBuilder

interface IUserCard : IBaseApi {
    /**
     * Defaults allow a call with only the target uid, giving hiido type 0, not on mic, and seat
     * position -1.
     */
    fun setShowCardDialog(targetUid: Long, hiidoType: Int = 0, isOnMicSeat: Boolean = false, seatPosition: Int? = -1)
    fun observeShowCardDialog(observer: Observer<UserCardBuilder>)
    fun observerUserInfo(owner: LifecycleOwner, observer: Observer<VelsanorUser.UserInfo>)
    fun isFollowed(): MutableLiveData<Boolean>?
    fun follow(context: Context?)
    fun isAnchor(uid: Long): Boolean
    fun isInMic(uid: Long): Boolean
    fun isChatRoom(): Boolean
}
