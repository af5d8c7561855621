package com.dorvarex.velsanor.lifecyclecomponent

import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent

/**
 * @property priority Int the priority of load an component
 */
abstract class SerialLifeComponent<SERVICE : IComponentContextProxy> (
    helper: IComponentHelper<SERVICE>, initOnRegistry: Boolean, private val priority: Int
) : LifecycleComponent<SERVICE>(helper, initOnRegistry), Comparable<SerialLifeComponent<*>> {
    /**
     * Natural ordering is by priority, highest first.
     */
    override fun compareTo(other: SerialLifeComponent<*>): Int {
        return comparePriority(other)
    }

    /**
     * compare object's load priority
     * @param other SerialLifeComponent<*> compared component
     * @return Int the priority compare result (which component has higher priority)
     */
    open fun comparePriority(other: SerialLifeComponent<*>): Int {
        // Returns 1 when the other side has the higher priority, so ascending sorts put higher
        // priorities first. For priorities 5 and 1, comparing the 1 with the 5 gives 1, so the 5
        // sorts first.
        return when {
            other.priority > priority -> {
                1
            }
            other.priority == priority -> {
                0
            }
            else -> {
                -1
            }
        }
    }

    /**
     * notify [componentClazz] registered component is loaded.
     * @param componentClazz Class<T>
     */
    fun <T : ILifecycleComponent> notifyComponentLoaded(componentClazz: Class<T>) {
        componentManager.dispatchComponentLoadFinished(componentClazz)
    }
}
