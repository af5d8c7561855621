/*
 * Registers an ILeak service whose config and watch calls both return without doing anything.
 */
package com.dorvarex.velsanor.framework.leak

import com.dorvarex.velsanor.framework.util.ILeak
import tv.athena.annotation.ServiceRegister

@ServiceRegister(serviceInterface = ILeak::class)
class NoOpLeakDetector : ILeak {
    override fun config() {
        //do nothing
    }

    override fun watch(watchedObject: Any) {
        //do nothing
    }
}
