/*
 * SafeLiveData that wraps each observer in a NoStickyObserver, which is given both the observer
 * and this live data. Every setValue call raises version by one. A postValue call made on the main
 * thread sets the value synchronously instead of posting it.
 */
package com.dorvarex.velsanor.framework.util

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.viewmodel.SafeLiveData
import java.util.concurrent.atomic.AtomicInteger

class NoStickySafeLiveData<T> : SafeLiveData<T>() {

    companion object

    /**
     * Starts at -1, so the first setValue makes it 0, and each later set adds one.
     */
    val version = AtomicInteger(-1)

    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, NoStickyObserver(observer, this))
    }

    override fun setValue(value: T) {
        version.incrementAndGet()
        super.setValue(value)
    }

    override fun postValue(value: T) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            setValue(value)
        } else {
            super.postValue(value)
        }
    }
}
