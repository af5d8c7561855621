/*
 * A SafeLiveData that bumps an atomic counter before each setValue or postValue call, then hands
 * the value to the parent.
 */
package com.dorvarex.velsanor.framework.viewmodel

import java.util.concurrent.atomic.AtomicInteger

class NewTagSafeLiveData<T>: SafeLiveData<T>() {
    private var version = AtomicInteger(0)

    override fun postValue(value: T) {
        version.addAndGet(1)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        version.addAndGet(1)
        super.setValue(value)
    }
}
