package com.dorvarex.velsanor.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.home.widget.MiniRoomFloatView
import tv.athena.core.sly.SlyBus

/**
 * Ties the bar's bus registration (made in init) to the owner: it ends when the owner is
 * destroyed.
 */
fun MiniRoomFloatView.attachLifecycleOwner(owner: LifecycleOwner) {
    val view = this
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                SlyBus.unregister(view)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
