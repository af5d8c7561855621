/*
 * Base for services that follow a LifecycleOwner. attach registers the service as an observer, and
 * ON_CREATE is passed on to onOwnerCreate. On ON_DESTROY the service leaves KtvModule's
 * ServiceManager, stops observing, and then calls onOwnerDestroy. Other events are only logged.
 * Subclasses look up other registered services by class through the same manager.
 */
package com.dorvarex.velsanor.ktv.services

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.ktv.KtvModule
import tv.athena.klog.api.KLog

abstract class AbsKtvComponentService : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                Log.i(getLogTag(), "ON_DESTROY $this.")
                // Unregistering comes before onOwnerDestroy, so inside that callback a lookup for
                // this service's own class already returns null.
                unloadFromManager()
                // Removing the observer keeps any later events from this owner from reaching the
                // service.
                source.lifecycle.removeObserver(this)
                onOwnerDestroy(source)
            }
            Lifecycle.Event.ON_CREATE -> {
                Log.i(getLogTag(), "ON_CREATE $this.")
                onOwnerCreate(source)
            }
            Lifecycle.Event.ON_START -> {
                Log.i(getLogTag(), "ON_START $this.")
            }
            Lifecycle.Event.ON_RESUME -> {
                Log.i(getLogTag(), "ON_RESUME $this.")
            }
            Lifecycle.Event.ON_PAUSE -> {
                Log.i(getLogTag(), "ON_PAUSE $this.")
            }
            Lifecycle.Event.ON_STOP -> {
                Log.i(getLogTag(), "ON_STOP $this.")
            }
            else -> {
            }
        }
    }

    private fun unloadFromManager() {
        KtvModule.getServiceManager().unloadService(this)
    }

    /**
     * Under androidx Lifecycle, adding an observer to an owner that is already created replays the
     * missed events, so onOwnerCreate can run inside this call.
     */
    fun attach(owner: LifecycleOwner) {
        KLog.i(this.getLogTag(), "service attached to ${owner}.")
        owner.lifecycle.addObserver(this)
    }

    protected open fun getLogTag(): String {
        return "AbsKtvComponentService"
    }

    protected abstract fun onOwnerDestroy(owner: LifecycleOwner)

    protected abstract fun onOwnerCreate(owner: LifecycleOwner)

    /**
     * The lookup goes by canonical class name, so only the exact runtime class is found; a null
     * result means nothing of that class is registered.
     */
    protected fun <T : AbsKtvComponentService> findService(serviceClass: Class<*>): T? {
        return KtvModule.getServiceManager().getService(serviceClass)
    }

}
