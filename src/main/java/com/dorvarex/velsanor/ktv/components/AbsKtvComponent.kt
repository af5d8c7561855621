/*
 * Base class for lifecycle components that run a fixed startup sequence against a shared component
 * manager and an optional per-component service. onCreate first hands the manager to the subclass.
 * It then loads the service named by getServiceClass, unless the service manager already holds
 * one. Next it calls initListeners, initViews, onComponentReady and onComponentStart, in that
 * order. onDestroy hands the manager to onDestroyComponent and drops the service reference. Both
 * managers are fetched from KtvModule lazily without synchronization, while the room accessors
 * read KtvModule's room config afresh on every call.
 */
package com.dorvarex.velsanor.ktv.components

import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorvarex.velsanor.ktv.IKtvRoomProxy
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.KtvRoomConfig
import com.dorvarex.velsanor.ktv.base.LifecycleComponent
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService
import com.dorvarex.velsanor.ktv.services.IServiceManager
import kotlin.LazyThreadSafetyMode
import tv.athena.klog.api.KLog

abstract class AbsKtvComponent<VM : ViewModel, SERVICE : AbsKtvComponentService>(private val viewModelProvider: ViewModelProvider) : LifecycleComponent() {

    /**
     * Set only when this component creates the service itself. It stays null when the service
     * manager already had one of that class, and it is cleared on destroy.
     */
    private var service: SERVICE? = null

    @MainThread
    protected abstract fun initListeners()

    @MainThread
    protected abstract fun initViews()

    private val componentManagerLazy = lazy(LazyThreadSafetyMode.NONE) { KtvModule.getComponentManager() }

    private val serviceManagerLazy = lazy(LazyThreadSafetyMode.NONE) { KtvModule.getServiceManager() }

    /**
     * Returns the component service loaded for this component, if any.
     */
    protected fun clearLifecycleRef(): SERVICE? {
        return service
    }

    @MainThread
    protected open fun onComponentReady() {
    }

    @MainThread
    protected open fun onComponentStart() {
    }

    protected fun release(): IComponentManager = componentManagerLazy.value

    protected val serviceManager: IServiceManager
        get() = serviceManagerLazy.value

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The subclass gets the manager before the service loads, so onCreateComponent cannot rely
        // on clearLifecycleRef returning the service yet.
        onCreateComponent(release())
        loadComponentService()
        initListeners()
        initViews()
        onComponentReady()
        onComponentStart()
    }

    /**
     * The default of null means no service is loaded. A subclass returns its service class to have
     * it created reflectively through a no-argument constructor.
     */
    protected open fun <T : AbsKtvComponentService> getServiceClass(): Class<*>? {
        return null
    }

    private fun loadComponentService() {
        val serviceClass = getServiceClass<AbsKtvComponentService>()
        if (serviceClass != null) {
            val serviceCached = serviceManager.getService<AbsKtvComponentService>(serviceClass)
            if (serviceCached != null) {
                KLog.i(tag, "component service ${serviceClass.canonicalName} has loaded, ignored.")
            } else {
                // The instance is built by class name, then registered so that later components of
                // the same class find it cached and skip creation.
                service = Class.forName(serviceClass.canonicalName).newInstance() as SERVICE
                serviceManager.loadService(service!!)
            }
        }
    }

    @MainThread
    protected abstract fun onCreateComponent(@NonNull componentManager: IComponentManager?)

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        super.onDestroy(lifecycleOwner)
        onDestroyComponent(release())
        service = null
    }

    @MainThread
    protected abstract fun onDestroyComponent(@NonNull componentManager: IComponentManager?)

    protected val roomProvider: KtvRoomConfig?
        get() = KtvModule.roomConfig

    protected val roomProxy: IKtvRoomProxy?
        get() = roomProvider?.roomProxy

    /**
     * Falls back to 0 when there is no room config or proxy.
     */
    protected val curRoomSid: Long
        get() = roomProxy?.curRoomSid() ?: 0L
}
