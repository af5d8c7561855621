/*
 * Passes LiveData's active and inactive transitions on to one optional callback, and logs each
 * one.
 */
package com.dorvarex.velsanor.framework.bean

import androidx.lifecycle.MutableLiveData
import tv.athena.klog.api.KLog

class CustomMutableLiveData<T> : MutableLiveData<T>() {

    /**
     * Only one callback is held. A later setCallback replaces it, and null stops forwarding.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun onInactive()

        fun onActive()
    }

    override fun onInactive() {
        super.onInactive()
        KLog.i(TAG, "onInactive()")
        // Runs after LiveData's own handling, so the callback sees the updated observer state.
        callback?.onInactive()
    }

    override fun onActive() {
        super.onActive()
        KLog.i(TAG, "onActive() size is: ${hasActiveObservers()}")
        callback?.onActive()
    }

    companion object {
        private const val TAG = "CustomMutableLiveData"
    }

}
