/*
 * Contract for a registry that stores lifecycle components by class and delivers them to callers
 * through callbacks, either at once or once they are added.
 */
package com.dorvarex.velsanor.ktv.components

import androidx.annotation.Nullable
import com.dorvarex.velsanor.ktv.base.ILifecycleComponent

interface IComponentManager {

    fun <T : ILifecycleComponent?> addLoadedComponent(componentClazz: Class<*>, componentIns: T)

    fun removeLoadedComponent(componentClazz: Class<*>)

    @Nullable
    fun <T : ILifecycleComponent> findLoadedComponent(componentClazz: Class<*>, callback: (T) -> Unit)

    fun getAllLoadedComponents(): List<ILifecycleComponent>

    fun clearPendingCallbacks()
}
