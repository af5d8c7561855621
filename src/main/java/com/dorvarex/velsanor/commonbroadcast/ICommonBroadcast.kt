package com.dorvarex.velsanor.commonbroadcast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.core.IBaseApi
import com.velsanor.proto.nano.VelsanorUser.XDSHChangeMessage

/**
 * The room's common-broadcast api: registers for broadcasts between onCreate and onDestroy and
 * hands out the XDSH change messages it receives.
 */
interface ICommonBroadcast : IBaseApi {
    fun onCreate()

    fun onDestroy()

    fun observeXDSHChangeData(owner: LifecycleOwner, observer: Observer<XDSHChangeMessage>)
}
