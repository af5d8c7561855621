package com.dorvarex.velsanor.lifecyclecomponent.contracts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A component that follows the lifecycle it is attached to.
 */
interface ILifecycleComponent : LifecycleOwner {

    fun attach(owner: Lifecycle)

    fun detach()

    fun isInitOnRegistry(): Boolean
}
