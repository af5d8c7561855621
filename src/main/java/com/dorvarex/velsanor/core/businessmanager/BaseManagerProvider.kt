/*
 * Caches one IBaseManager per LifecycleOwner in a concurrent map and removes it on the owner's
 * ON_DESTROY, so APIs registered through addApi last as long as their owner.
 */
package com.dorvarex.velsanor.core.businessmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IBaseManager
import java.util.concurrent.ConcurrentHashMap

/**
 * One IBaseManager per lifecycle owner, dropped when the owner is destroyed.
 */
object BaseManagerProvider {

    private val managers = ConcurrentHashMap<LifecycleOwner, IBaseManager>()

    @JvmStatic
    fun provide(owner: LifecycleOwner): IBaseManager {
        // A repeat call for the same owner returns the cached manager and adds no second observer.
        managers[owner]?.let { return it }
        val manager = BaseManager()
        managers[owner] = manager
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) managers.remove(source)
        })
        return manager
    }

    private class BaseManager : IBaseManager {
        /**
         * Keyed by the class passed to addApi; a second addApi with the same class replaces the
         * earlier api.
         */
        private val apis = ConcurrentHashMap<Class<*>, IBaseApi>()

        override fun onCreate() = Unit

        override fun addApi(apiClass: Class<out IBaseApi>, api: IBaseApi) {
            apis[apiClass] = api
        }

        /**
         * Returns null when nothing was added under apiClass; the cast is unchecked, so the stored
         * api's type is not verified here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : IBaseApi> getApi(apiClass: Class<T>): T? = apis[apiClass] as T?
    }
}
