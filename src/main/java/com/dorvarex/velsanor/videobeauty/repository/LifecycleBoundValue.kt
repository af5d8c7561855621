/*
 * Holds a callback tied to a lifecycle owner. An observer registered at construction clears both
 * the callback and the owner reference once the owner is destroyed, so readers must expect
 * callback to become null.
 */
package com.dorvarex.velsanor.videobeauty.repository

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleBoundValue<T>(owner: LifecycleOwner, callback: T) {

    var callback : T? = callback
        private set
    private var owner: LifecycleOwner? = owner

    init {
        owner.lifecycle?.addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The check reads the owner's current state rather than the event, so any event
                // that arrives once the owner is destroyed triggers cleanup. It uses the captured
                // constructor parameter, which stays non-null after the field is cleared.
                if (owner.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    // Drop the owner and callback once the owner is destroyed
                    owner.lifecycle?.removeObserver(this)
                    this@LifecycleBoundValue.callback = null
                    this@LifecycleBoundValue.owner = null
                }
            }
        })
    }
}
