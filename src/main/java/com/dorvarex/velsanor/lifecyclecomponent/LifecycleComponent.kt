/*
 * Ties a component's own LifecycleRegistry to a host Lifecycle, so the component gets onCreate
 * through onDestroy callbacks of its own. attach creates the registry, registers the component on
 * it and adds eventObserver to the host. Each host event then sets the registry state, and the
 * registry sends the matching events back to onStateChanged. detach forces the registry to
 * DESTROYED. On ON_DESTROY, release unhooks both observers and drops the registry; lifecycle then
 * reports a placeholder that is always destroyed, and attach can run again.
 */
package com.dorvarex.velsanor.lifecyclecomponent

import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent
import java.lang.ref.WeakReference
import tv.athena.klog.api.KLog

/**
 * @Description 生命周期组件对象基类
 * @property initOnRegistry Boolean 组件是否在注册时初始化
 */
abstract class LifecycleComponent<SERVICE: IComponentContextProxy>
    (protected val helper: IComponentHelper<SERVICE>, private var initOnRegistry: Boolean): LifecycleEventObserver,
    LifecycleOwner, ILifecycleComponent {
    /**
     * Both values are read from the helper once, when the component is constructed.
     */
    protected val contextProxy: SERVICE = helper.getContextProxy()
    protected val componentManager: IComponentManager = helper.getComponentMngr()
    private var registry: LifecycleRegistry? = null
    /**
     * The host lifecycle is held only weakly; once it is collected, the get() calls in attach and
     * release do nothing.
     */
    private var lifecycleRef: WeakReference<Lifecycle>? = null

    /**
     * While no registry exists, each read returns a new EmptyLifecycle whose state is always
     * DESTROYED.
     */
    final override val lifecycle: Lifecycle
        get() = registry ?: EmptyLifecycle()

    /**
     * attach this component on [owner]. the component will init by the target lifecycle observer.
     * @param owner Lifecycle target lifecycle
     */
    override fun attach(owner: Lifecycle) {
        // A registry still in INITIALIZED does not block this, so attaching again before the first
        // host has reached CREATED replaces the registry.
        if (registry?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            KLog.i(getTag(), "lifecycle component has already attached, ignored.")
            return
        }

        KLog.i(getTag(), "$javaClass has attached.")
        // Drops the reference to any earlier owner before the new one is stored.
        clearLifecycleRef()

        lifecycleRef = WeakReference(owner)

        registry = LifecycleRegistry(this)
        // The new registry starts in INITIALIZED, so adding this observer delivers no events yet.
        lifecycle.addObserver(this)
        // Adding the observer makes the host replay its current state: a RESUMED host sends
        // ON_CREATE, ON_START and ON_RESUME in turn. The registry moves to CREATED, STARTED and
        // RESUMED, and onCreate, onStart and onResume run in that order.
        lifecycleRef?.get()?.addObserver(eventObserver)
    }

    /**
     * detach this component from lifecycleOwner. call the <destroy> methods as same as the owner's destroying.
     */
    override fun detach() {
        // Only a component whose registry is CREATED or above can be detached; a registry that is
        // INITIALIZED or absent is skipped.
        if (registry?.currentState?.isAtLeast(Lifecycle.State.CREATED) != true) {
            Log.i(getTag(), "attempt detach, but component has not been attached, ignore.")
            return
        }

        KLog.i(getTag(), "$javaClass has been detached.")
        // Going from RESUMED straight to DESTROYED makes the registry send ON_PAUSE, ON_STOP and
        // ON_DESTROY in turn. The last one reaches release through onStateChanged.
        registry?.currentState = Lifecycle.State.DESTROYED
    }

    private fun clearLifecycleRef() {
        lifecycleRef?.clear()
        lifecycleRef = null
    }

    private val eventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            // Each host event is mapped to the state that follows it, for example ON_STOP to
            // CREATED and ON_PAUSE to STARTED. The registry works out the events to send from that
            // state.
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> registry?.currentState = Lifecycle.State.CREATED
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> registry?.currentState = Lifecycle.State.STARTED
            Lifecycle.Event.ON_RESUME -> registry?.currentState = Lifecycle.State.RESUMED
            Lifecycle.Event.ON_DESTROY -> registry?.currentState = Lifecycle.State.DESTROYED
            Lifecycle.Event.ON_ANY -> onStateChanged(source, event)
        }
    }

    /**
     * callback the lifecycle's state changed
     * @param source LifecycleOwner the lifecycle owner
     * @param event Lifecycle.Event the [event] occurs
     * @receiver LifecycleEventObserver
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            // onDestroy runs before release, so subclass cleanup still sees the registry and the
            // host reference.
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
                release()
            }
            else -> Unit
        }
    }

    protected open fun getTag(): String {
        return "LifecycleComponent"
    }

    private fun release() {
        Log.i(getTag(), "Lifecycle Component cleared.")

        // This must come before registry is set to null, because after that lifecycle returns an
        // EmptyLifecycle and the removal would miss the real registry.
        lifecycle.removeObserver(this)
        lifecycleRef?.get()?.removeObserver(eventObserver)

        registry = null

        lifecycleRef?.clear()
    }

    @CallSuper
    protected open fun onCreate(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onCreate")
    }

    @CallSuper
    protected open fun onStart(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onStart")
    }

    @CallSuper
    protected open fun onResume(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onResume")
    }

    @CallSuper
    protected open fun onPause(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onPause")
    }

    @CallSuper
    protected open fun onStop(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onStop")
    }

    @CallSuper
    protected open fun onDestroy(lifecycleOwner: LifecycleOwner) {
        Log.i(getTag(), "onDestroy")
    }

    /**
     * whether the component is init on registry.
     * @return Boolean True: init on registry.
     */
    override fun isInitOnRegistry(): Boolean {
        return initOnRegistry
    }

    companion object {
        /**
         * Stands in for lifecycle when there is no registry.
         */
        private class EmptyLifecycle : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {
                Log.i("LifecycleComponent", "addObserver on EMPTY Observer.")
                // Only GenericLifecycleObserver observers are told of ON_DESTROY at once; other
                // observers are just logged and never stored.
                if (observer is GenericLifecycleObserver) {
                    // the empty lifecycle reports itself to the observer through a stand-in owner
                    observer.onStateChanged(object : LifecycleOwner {
                        override val lifecycle: Lifecycle
                            get() = this@EmptyLifecycle
                    }, Event.ON_DESTROY)
                }
            }

            /**
             * Nothing is stored on add, so there is nothing to remove.
             */
            override fun removeObserver(observer: LifecycleObserver) {
            }

            override val currentState: State
                get() = State.DESTROYED
        }
    }
}
