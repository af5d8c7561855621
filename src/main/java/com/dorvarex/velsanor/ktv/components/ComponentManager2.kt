/*
 * Keeps a registry of components keyed by their class's canonical name and lets callers ask for a
 * component before it exists. findLoadedComponent calls back at once when the key is registered,
 * and otherwise parks the callback. addLoadedComponent registers the instance and then runs any
 * callback parked for that key. Only the first add per key is kept, and only one parked callback
 * per key is held, so a later request for the same missing class replaces the earlier one.
 */
package com.dorvarex.velsanor.ktv.components

import android.util.ArrayMap
import com.dorvarex.velsanor.ktv.base.ILifecycleComponent
import tv.athena.klog.api.KLog

class ComponentManager2 : IComponentManager {

    private val tag = "ComponentManager"

    // 异步已经加载完成的组件
    private val loadedComponents = ArrayMap<String, ILifecycleComponent>()
    // 组件未加载完成时，通过 findLoadedComponent 方法将回调暂存在此，等组件加载完后执行回调
    private val pendingCallbacks = ArrayMap<String, (ILifecycleComponent) -> Unit>()


    override fun <T : ILifecycleComponent?> addLoadedComponent(componentClazz: Class<*>, componentIns: T) {
        val key = componentClazz.canonicalName
        assert(componentIns != null)
        // A repeated add for an already registered key is ignored and fires no callback.
        if (!loadedComponents.containsKey(key)) {
            KLog.i(tag, "addLoadedComponent $key.")
            loadedComponents[key] = componentIns as ILifecycleComponent
            executePendingCallback(key, componentIns)
        }
    }

    override fun removeLoadedComponent(componentClazz: Class<*>) {
        val key = componentClazz.canonicalName
        if (loadedComponents.containsKey(key)) {
            KLog.i(tag, "removeLoadedComponent $key.")
            // Parked callbacks are left alone, so one parked for this key still waits for the next
            // add.
            loadedComponents.remove(key)
        }
    }

    override fun <T : ILifecycleComponent> findLoadedComponent(componentClazz: Class<*>, callback: (T) -> Unit) {
        val key = componentClazz.canonicalName
        // The logged duration covers only the map lookup and the log call's argument building.
        val take = System.currentTimeMillis()
        if (loadedComponents.containsKey(key)) {
            val componentIns = loadedComponents[key]
            KLog.i(tag, "found loaded component $componentIns, take time = ${System.currentTimeMillis() - take} ms")
            callback(componentIns as T)
        } else {
            KLog.i(tag, "component $key not found, pending callback.")
            // The wrapper casts to the caller's T only when the component arrives, so a mismatched
            // type fails at that moment.
            pendingCallbacks[key] = { component -> callback(component as T) }
        }
    }

    override fun getAllLoadedComponents(): List<ILifecycleComponent> {
        return loadedComponents.values.toList()
    }

    override fun clearPendingCallbacks() {
        // Drops parked callbacks without calling them, while registered components stay.
        pendingCallbacks.clear()
    }

    private fun executePendingCallback(key: String, componentIns: ILifecycleComponent) {
        if (!pendingCallbacks.containsKey(key)) {
            KLog.i(tag, "$key has no pending callbacks.")
            return
        }
        KLog.i(tag, "execute $key pending callback.")
        // The callback stays stored after running, so it fires again if this key is removed and
        // added anew, unless clearPendingCallbacks ran in between.
        pendingCallbacks[key]!!(componentIns)
    }
}
