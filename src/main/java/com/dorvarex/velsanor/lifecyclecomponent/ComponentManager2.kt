/*
 * Keeps two sets of lifecycle components: registered ones waiting in a priority queue to be
 * attached, and loaded instances in a map keyed by class canonical name. startBuildComponents
 * moves through the queue and attaches the components that ask to start on registry. Callers ask
 * for a loaded component through whenItLoaded; if it is absent, the callback is held in a
 * ComponentFunctionHolder under the same name key until dispatchComponentLoadFinished releases it.
 * For held callbacks to receive an instance, addLoadedComponent has to run before
 * dispatchComponentLoadFinished.
 */
package com.dorvarex.velsanor.lifecyclecomponent

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent
import java.util.PriorityQueue
import tv.athena.klog.api.KLog

class ComponentManager2 : IComponentManager {
    private val tag = "ComponentManager"
    private val callbacks = ComponentFunctionHolder()
    private val loadedComponents = ArrayMap<String, ILifecycleComponent>()
    private val registeredComponents = PriorityQueue<ILifecycleComponent>()

    /**
     * The first instance stored under a name wins; later adds for the same class leave the map
     * unchanged.
     */
    override fun <T : ILifecycleComponent> addLoadedComponent(componentClazz: Class<T>, componentIns: T?) {
        assert(componentIns != null)
        val componentId = componentClazz.canonicalName
        if (!loadedComponents.containsKey(componentId)) {
            loadedComponents[componentId] = componentIns
        }
    }

    /**
     * Also drops callbacks still held for this class, but only when a loaded instance existed.
     */
    override fun <T : ILifecycleComponent> removeUnloadedComponent(componentClazz: Class<T>) {
        val componentId = componentClazz.canonicalName
        if (loadedComponents.containsKey(componentId)) {
            loadedComponents.remove(componentId)
            callbacks.removeHoldFunction(componentId)
        }
    }

    override fun <T : ILifecycleComponent> findLoadedComponent(componentClazz: Class<T>): T? {
        val componentId = componentClazz.canonicalName
        val findBegin = System.currentTimeMillis()
        if (!loadedComponents.containsKey(componentId)) {
            KLog.i(tag, "component not found.")
            return null
        }
        val comp = loadedComponents[componentId]
        KLog.i(tag, "found loaded component $comp, take time = ${System.currentTimeMillis() - findBegin} ms")
        return comp as T?
    }

    /**
     * Scans the whole queue and keeps the last match, so the search is linear in the number of
     * registered components.
     */
    override fun <T : ILifecycleComponent> findRegisteredComponent(componentClazz: Class<T>): T? {
        val componentId = componentClazz.canonicalName
        val findBegin = System.currentTimeMillis()
        var comp: ILifecycleComponent? = null
        for (registered in registeredComponents) {
            if (registered.javaClass.canonicalName == componentId) {
                comp = registered
            }
        }
        KLog.i(tag, "found loaded component $comp, take time = ${System.currentTimeMillis() - findBegin} ms")
        return comp as T?
    }

    override fun getAllLoadedComponents(): List<ILifecycleComponent> {
        return loadedComponents.values.toList()
    }

    override fun <T : ILifecycleComponent> whenItLoaded(componentClazz: Class<T>, function: (T) -> Unit) {
        val comp = findLoadedComponent(componentClazz)
        if (comp != null) {
            function(comp)
        } else {
            val componentId = componentClazz.canonicalName
            callbacks.addHoldFunction(componentId) {
                function(it as T)
            }
        }
    }

    /**
     * Looks up the loaded instance, which is null if it was never added, and hands it with the key
     * to the holder.
     */
    override fun <T : ILifecycleComponent> dispatchComponentLoadFinished(componentClazz: Class<T>) {
        val comp = findLoadedComponent(componentClazz)
        val componentId = componentClazz.canonicalName
        callbacks.invokeHoldFunctions(comp, componentId)
    }

    override fun <T : ILifecycleComponent> registerComponent(vararg components: T) {
        registeredComponents.addAll(components)
    }

    /**
     * Iterating a PriorityQueue gives no particular order, so attach order is not priority order.
     * Attached components leave the queue, which means findRegisteredComponent stops finding them;
     * the rest stay queued.
     */
    override fun startBuildComponents(owner: Lifecycle) {
        val iterator = registeredComponents.iterator()
        while (iterator.hasNext()) {
            val comp = iterator.next()
            if (comp.isInitOnRegistry()) {
                comp.attach(owner)
                KLog.i(tag, "loaded component $comp .")
                iterator.remove()
            }
        }
    }
}
