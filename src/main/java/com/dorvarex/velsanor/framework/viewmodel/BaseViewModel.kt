/*
 * A base ViewModel whose setup happens in initialize(). That call registers the ViewModel with
 * SlyBus once and runs onInitialize. onCleared unregisters it.
 */
package com.dorvarex.velsanor.framework.viewmodel

import androidx.lifecycle.ViewModel
import tv.athena.core.sly.SlyBus

abstract class BaseViewModel : ViewModel() {
    private var initialized = false

    /**
     * Repeated calls skip setup and return the same instance, cast to the caller's type.
     */
    fun <T : BaseViewModel> initialize(): T {
        @Suppress("UNCHECKED_CAST")
        val result: T = this as T
        if (initialized) {
            return result
        }

        initialized = true
        SlyBus.register(this)
        onInitialize()

        return result
    }

    protected abstract fun onInitialize()

    override fun onCleared() {
        super.onCleared()
        SlyBus.unregister(this)
    }
}
