/*
 * Defines how components are registered, built against a Lifecycle, tracked once loaded, and
 * looked up by class. Interest in a component can also be held until it loads.
 */
package com.dorvarex.velsanor.lifecyclecomponent.contracts

import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.lifecycle.Lifecycle

interface IComponentManager {
    fun <T : ILifecycleComponent> addLoadedComponent(componentClazz: Class<T>, componentIns: T?)
    fun <T : ILifecycleComponent> removeUnloadedComponent(componentClazz: Class<T>)
    @Nullable
    fun <T : ILifecycleComponent> findLoadedComponent(componentClazz: Class<T>): T?
    fun <T : ILifecycleComponent> findRegisteredComponent(componentClazz: Class<T>): T?

    fun getAllLoadedComponents() : List<ILifecycleComponent>

    /**
     * Runs the function at once when the component is loaded, otherwise defers it.
     */
    fun <T: ILifecycleComponent> whenItLoaded(componentClazz: Class<T>, function: (T) -> Unit)

    fun <T : ILifecycleComponent> registerComponent(vararg component: T)

    fun <T: ILifecycleComponent> dispatchComponentLoadFinished(componentClazz: Class<T>)

    @MainThread
    fun startBuildComponents(owner: Lifecycle)
}
