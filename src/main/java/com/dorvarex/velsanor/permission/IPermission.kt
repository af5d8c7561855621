package com.dorvarex.velsanor.permission

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.core.IRoomServiceApi

/**
 * A room's operations on one user (set by init): block/unblock, mute/unmute on the public screen,
 * report, and the block and mute states to observe.
 */
interface IPermission : IRoomServiceApi {
    fun init(uid: Long)

    fun blockOperate(context: Context)

    fun bannerOperate()

    fun queryBlockStatus()

    fun queryBannedStatus()

    fun isBanned(uid: Long): MutableLiveData<Pair<Long, Boolean>>

    fun getBlocked(): MutableLiveData<Boolean>

    fun observerBlockStatus(owner: LifecycleOwner, observer: Observer<Boolean>)

    fun reportOperate(type: Int)

    fun getBanned(): MutableLiveData<Boolean>

    fun observerBannedStatus(owner: LifecycleOwner, observer: Observer<Boolean>)

    fun onCreate()

    fun onDestroy()
}
