package com.dorvarex.velsanor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.base.BaseViewModel

/**
 * The blind-date room screen's shared view model: the room's sid and its apis.
 */
class BlinddateViewModel : BaseViewModel() {

    override var sessionId: Long = 0L

    override fun onLifecycleOwnerReady(owner: LifecycleOwner) {
    }

    fun <T : IBaseApi> getService(apiClass: Class<T>): T? = getApi(apiClass)

    /** The activity of the room screen this model serves. */
    fun getActivity(): FragmentActivity? = (lifecycleOwner as? Fragment)?.activity ?: lifecycleOwner as? FragmentActivity
}
