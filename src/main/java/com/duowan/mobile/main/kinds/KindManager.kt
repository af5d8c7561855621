/*
 * Hands out kind instances by resolving each kind class to a wrapper. Each wrapper is built
 * through KindWrapperFactory with the shared storage and then reused from a concurrent map.
 * injectModule fills KindRegistry, which is where the factory finds wrapper classes. A kind with
 * no registered wrapper class makes getWrapper throw.
 */
package com.duowan.mobile.main.kinds

import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.ConcurrentHashMap

class KindManager(private val mStorage: KindStorage, private val mFactory: KindWrapperFactory) {



    @Suppress("UNCHECKED_CAST")
    fun <T : Kind> getKind(clz: Class<T>): T {
        return getWrapper(clz).instance() as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getWrapper(c: Class<T>?): KindWrapper<*, *> where T: Kind {
        var wrapper: KindWrapper<*, *>?
        wrapper = wrappers[c as Class<T>]
        if (wrapper == null) {
            wrapper = createWrapper(c)
                ?: throw RuntimeException("Kind is not used properly, is class:${c.simpleName} add kind's annotation")
            wrappers.put(c, wrapper)
        }
        return wrapper
    }

    private val wrappers = ConcurrentHashMap<Class<out Kind>, KindWrapper<*, *>>()
    private val syringeService = KindSyringeService().apply { init() }
    fun <T> createWrapper(c: Class<T>?): KindWrapper<T, *>? where T: Kind {
        return mFactory.createWrapper(c!!, mStorage)
    }

    fun injectModule(moudleName: String): Boolean{
        return syringeService.injectModule(moudleName, KindRegistry.moduleKinds, KindRegistry.kindWrappers)
    }
}
