/*
 * A LifecycleOwner whose Lifecycle comes from a LifecycleDispatcher bound to this object. Calls to
 * onStart and onDestroy are passed straight on to that dispatcher.
 */
package com.norvino.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LikeService : LifecycleOwner, ISimpleLifecycle {

    private val lifecycleDelegate = LifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleDelegate.lifecycle

    override fun onStart() {
        lifecycleDelegate.onStart()
    }

    override fun onDestroy() {
        lifecycleDelegate.onDestroy()
    }

}
