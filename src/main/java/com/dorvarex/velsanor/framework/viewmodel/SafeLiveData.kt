package com.dorvarex.velsanor.framework.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData whose setValue may be called from any thread: off the main thread the value
 * is posted instead.
 */
open class SafeLiveData<T> : MutableLiveData<T>() {

    override fun setValue(value: T) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            super.setValue(value)
        } else {
            super.postValue(value)
        }
    }
}
