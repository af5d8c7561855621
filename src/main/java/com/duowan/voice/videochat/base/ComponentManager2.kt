/*
 * Holds one shared map from IComponent interfaces to registered components and drives their
 * lifecycle in bulk. initAllComponents runs initViews and then initData on each entry. minimize
 * tears down the views of entries that are not IMinimizeComponent, and restoreFromMinimize
 * rebuilds that same set. unregister and destroyAll call destroyView before dropping entries.
 */
package com.duowan.voice.videochat.base

import com.duowan.voice.videochat.minimize.IMinimizeComponent
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import tv.athena.klog.api.KLog

object ComponentManager2 {

    private val TAG = "ComponentManager"

    /**
     * A component can sit under several keys, one for each qualifying interface. mutableMapOf
     * keeps insertion order, so the bulk calls visit entries in registration order.
     */
    private val components = mutableMapOf<Class<*>, IComponent>()

    val instance: ComponentManager2
        get() = this

    fun register(component: IComponent) {
        component.javaClass.interfaces.forEach {
            // Only the concrete class's direct interfaces count, and only those that are
            // IComponent or extend it. Registering another component with the same interface
            // overwrites the earlier entry.
            if (IComponent::class.java.isAssignableFrom(it)) {
                components[it] = component
            }
        }
    }

    fun unregister(component: IComponent) {
        KLog.i(TAG, "before remove size ${components.size}")
        TryCatchUtils.tryCatch({
            var s: Class<*> = component.javaClass
            val keys = mutableListOf<Class<*>>()
            components.forEach {
                if (it.value == component) {
                    s = it.key
                    keys.add(it.key)
                    it.value.destroyView()
                }
            }
            KLog.i(TAG, "remove $s")
            // Keys are removed after the loop, because removing them while forEach walks the map
            // would throw ConcurrentModificationException. If nothing matched, s is still the
            // component's own class.
            components.remove(s)
            keys.forEach { components.remove(it) }
        })
        KLog.i(TAG, "after remove size ${components.size}")
    }

    fun <T : IComponent> getComponent(componentClass: Class<T>): T? {
        return components[componentClass] as? T
    }

    /**
     * 所有的Component都已经加载完
     */
    fun initAllComponents() {
        KLog.i(TAG, "allComponentsLoaded ${components.size}")
        components.forEach {
            it.value.initViews()
            it.value.initData()
        }
    }

    fun minimize() {
        KLog.i(TAG, "minimize ${components.size}")
        components.filterValues {
            it !is IMinimizeComponent
        }.forEach {
            it.value.destroyView()
        }
    }

    fun restoreFromMinimize() {
        KLog.i(TAG, "restoreFromMinimize ${components.size}")
        components.filterValues {
            it !is IMinimizeComponent
        }.forEach {
            it.value.initViews()
            it.value.initData()
        }
    }

    fun destroyAll() {
        KLog.i(TAG, "destroy ${components.size}")
        components.forEach {
            it.value.destroyView()
        }
        components.clear()
    }

}
