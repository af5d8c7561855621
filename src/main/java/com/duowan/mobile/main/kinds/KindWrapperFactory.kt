/*
 * Instantiates a kind's registered wrapper class by reflection through its (KindStorage, Class)
 * constructor. It returns null when no class is registered or construction fails.
 */
package com.duowan.mobile.main.kinds

import com.duowan.mobile.main.kinds.wrapper.KindWrapper

class KindWrapperFactory {
    fun <T: Kind> createWrapper( clz: Class<T>, storage: KindStorage): KindWrapper<T, *>? {
        val c = KindRegistry.kindWrappers.get(clz)
        try {
            return c!!.getDeclaredConstructor(KindStorage::class.java, Class::class.java).newInstance(storage, clz) as KindWrapper<T, *>
        } catch (e: Exception) {

        }
        return null
    }
}
