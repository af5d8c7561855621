/*
 * Extends MutableLiveData so that a non-sticky observer does not receive the value already held
 * when it registers, only values set afterwards. Registering any observer raises the shared
 * pendingDelivery flag, and setValue or postValue lowers it. Each WrapperObserver checks that flag
 * together with its own notDelivered flag before forwarding, while sticky wrappers forward
 * everything. Forever observers are mapped to their wrappers so removeObserver can find them.
 */
package com.dorvarex.velsanor.framework.widget.paging.tools

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LockedLiveData<T> : MutableLiveData<T>() {

    private val pendingDelivery = AtomicBoolean(true)

    private val foreverWrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observeSticky(owner, false, observer)
    }

    fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        pendingDelivery.set(true)
        super.observe(owner, WrapperObserver(sticky, observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        observeForeverSticky(false, observer)
    }

    fun observeForeverSticky(sticky: Boolean, observer: Observer<in T>) {
        pendingDelivery.set(true)
        val wrapper = WrapperObserver(sticky, observer)
        foreverWrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = foreverWrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
        // Also drops any entry whose wrapper is the passed observer, which covers a caller that
        // removes the wrapper directly.
        foreverWrappers.values.remove(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        pendingDelivery.set(false)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pendingDelivery.set(false)
        super.postValue(value)
    }

    inner class WrapperObserver(
        private val sticky: Boolean, private val delegate: Observer<in T>
    ) : Observer<T> {
        private val notDelivered: AtomicBoolean = AtomicBoolean(true)
        override fun onChanged(value: T) {
            if (pendingDelivery.get() && !sticky) {
                // compareAndSet(false, false) only tests that notDelivered is already false.
                // Example: with A held, a new non-sticky observer skips the replay of A; then
                // setValue(B) clears pendingDelivery, and B arrives through the else branch.
                if (notDelivered.compareAndSet(false, false)) delegate.onChanged(value)
            } else {
                notDelivered.set(false)
                delegate.onChanged(value)
            }
        }
    }
}
