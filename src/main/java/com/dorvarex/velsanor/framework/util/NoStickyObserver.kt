/*
 * Forwards a change only when the liveData's version has risen since construction or the last
 * delivery, so values set before wrapping are skipped.
 */
package com.dorvarex.velsanor.framework.util

import androidx.lifecycle.Observer

class NoStickyObserver<T>(private val observer: Observer<in T>, private val liveData: NoStickySafeLiveData<in T>): Observer<T> {
    private var lastVersion = liveData.version.get()

    override fun onChanged(t: T) {
        if (lastVersion >= liveData.version.get()) {
            return
        }
        lastVersion = liveData.version.get()
        observer.onChanged(t)
    }
}
