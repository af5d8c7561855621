/*
 * Keeps, per component key, a queue of callbacks that wait for that component and runs them when
 * it is loaded. addHoldFunction appends to the key's list and invokeHoldFunctions drains it. Each
 * callback is taken out as it is visited, so it runs at most once. removeHoldFunction drops a
 * key's callbacks without running them.
 */
package com.dorvarex.velsanor.lifecyclecomponent

import android.util.ArrayMap
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent
import tv.athena.klog.api.KLog

/**
 * @description Management the component loading on call who hold them
 */
class ComponentFunctionHolder {
    private val tag = "SerialManager"
    /**
     * <Component key, Registered function>
     */
    private val holdFunctions: ArrayMap<String, MutableList<(ILifecycleComponent) -> Unit>> = ArrayMap()

    /**
     * Callbacks for the same key run in the order they were added, and adding the same function
     * twice queues it twice.
     */
    fun addHoldFunction(key: String, function: (ILifecycleComponent) -> Unit) {
        if (holdFunctions.get(key) != null) {
            holdFunctions.get(key)!!.add(function)
        }
        else {
            holdFunctions.put(key, mutableListOf(function))
        }
    }

    fun removeHoldFunction(key: String) {
        holdFunctions[key]?.also {
            it.clear()
            holdFunctions.remove(key)
        } ?: run {
            KLog.i(tag, "remove hold on function failed. component not found!")
        }
    }

    private fun hasHoldFunction(key: String): Boolean {
        return holdFunctions[key] != null
    }

    /**
     * Force process the hold functions of [key]
     * @param component T
     * @param key String loaded component key
     */
    fun <T : ILifecycleComponent> invokeHoldFunctions(component: T?, key: String) {
        if (hasHoldFunction(key)) {
            (holdFunctions[key] ?: mutableListOf<(ILifecycleComponent) -> Unit>()).iterator().apply {
                while (hasNext()) {
                    val function = next()
                    // With a null component every queued callback for the key is still removed,
                    // just without being called.
                    if (component != null) {
                        function.invoke(component as LifecycleComponent<*>)
                    }
                    remove()
                }
            }
        }
    }
}
