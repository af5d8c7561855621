/*
 * Mirrors a parent Lifecycle onto the component's own LifecycleRegistry, so the component acts as
 * its own LifecycleOwner. attach stores the parent weakly, creates the registry and observes it
 * with the component itself. It also observes the parent with eventObserver. Each parent event
 * moves the registry's state, and the registry dispatches the matching events back to
 * onStateChanged and the onX hooks. ON_DESTROY, whether it comes from the parent or from detach,
 * ends in release, which drops the registry so attach works again.
 */
package com.dorvarex.velsanor.ktv.base

import androidx.annotation.CallSuper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import tv.athena.klog.api.KLog
import java.lang.ref.WeakReference

open class LifecycleComponent : ILifecycleComponent, LifecycleOwner, LifecycleEventObserver {

    /**
     * Null before attach and after release; its state decides whether attach and detach act.
     */
    private var registry: LifecycleRegistry? = null
    private var lifecycleRef: WeakReference<Lifecycle>? = null

    companion object {
        private class EmptyLifecycle : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {
                KLog.i("LifecycleComponent", "addObserver on EMPTY Observer.")
                if (observer is GenericLifecycleObserver) {
                    observer.onStateChanged(null as LifecycleOwner, Event.ON_DESTROY)
                }
            }

            override fun removeObserver(observer: LifecycleObserver) {}

            override val currentState: State
                get() = State.DESTROYED
        }
    }

    /*
     * 同步Component的生命周期状态到组件自身
     */
    private val eventObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            // Each event maps to the parent's state right after it, so ON_STOP drops to CREATED
            // and ON_PAUSE to STARTED; setting the state makes the registry dispatch the same
            // events to this component.
            Event.ON_CREATE, Event.ON_STOP -> {
                registry?.currentState = State.CREATED
            }
            Event.ON_START, Event.ON_PAUSE -> {
                registry?.currentState = State.STARTED
            }
            Event.ON_RESUME -> {
                registry?.currentState = State.RESUMED
            }
            Event.ON_DESTROY -> {
                registry?.currentState = State.DESTROYED
            }
            Event.ON_ANY -> {
                onStateChanged(source, event)
            }
            else -> {}
        }
    }

    override fun attach(owner: Lifecycle) {
        // Only a registry at CREATED or above blocks attach; before attach, after release, or
        // while still INITIALIZED the call goes ahead and replaces the registry.
        if (registry?.currentState?.isAtLeast(State.CREATED) == true) {
            KLog.i(tag, "lifecycle component has already attached, ignored.")
            return
        }
        KLog.i(tag, "${this::class.java} has attached.")
        clearLifecycleRef()
        lifecycleRef = WeakReference(owner)
        // The new registry starts INITIALIZED; adding eventObserver to a parent that is already
        // RESUMED replays ON_CREATE, ON_START and ON_RESUME, stepping this registry up and firing
        // onCreate, onStart and onResume in order.
        registry = LifecycleRegistry(this)
        /*
         * 监听 Component自身生命周期事件
         */
        lifecycle.addObserver(this)
        /*
         * 监听 Parent的生命周期事件
         */
        lifecycleRef?.get()?.addObserver(eventObserver)
    }

    private fun clearLifecycleRef() {
        lifecycleRef?.clear()
        lifecycleRef = null
    }

    override fun detach() {
        if (registry?.currentState?.isAtLeast(State.CREATED) != true) {
            KLog.i(tag, "attempt detach, but component has not been attached, ignore.")
            return
        }
        KLog.i(tag, "${this::class.java} has been detached.")
        // Lowering to DESTROYED dispatches any missing ON_PAUSE and ON_STOP, then ON_DESTROY,
        // which reaches release through onStateChanged.
        registry?.currentState = State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = registry ?: EmptyLifecycle()

    /**
     * 生命周期回调
     */
    @CallSuper
    protected open fun onCreate(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onCreate")
    }

    @CallSuper
    protected open fun onStart(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onStart")
    }

    @CallSuper
    protected open fun onResume(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onResume")
    }

    @CallSuper
    protected open fun onPause(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onPause")
    }

    @CallSuper
    protected open fun onStop(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onStop")
    }

    @CallSuper
    protected open fun onDestroy(lifecycleOwner: LifecycleOwner) {
        KLog.i(tag, "onDestroy")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_CREATE -> {
                onCreate(source)
            }
            Event.ON_START -> {
                onStart(source)
            }
            Event.ON_RESUME -> {
                onResume(source)
            }
            Event.ON_PAUSE -> {
                onPause(source)
            }
            Event.ON_STOP -> {
                onStop(source)
            }
            Event.ON_DESTROY -> {
                onDestroy(source)
                release()
            }
            else -> {}
        }
    }

    private fun release() {
        KLog.i(tag, "Lifecycle Component cleared.")
        // Must run before registry is nulled, or lifecycle would yield an EmptyLifecycle and the
        // removal would miss the registry.
        lifecycle.removeObserver(this)
        lifecycleRef?.get()?.removeObserver(eventObserver)
        registry = null
        lifecycleRef?.clear()
    }

    protected open val tag = "LifecycleComponent"
}
