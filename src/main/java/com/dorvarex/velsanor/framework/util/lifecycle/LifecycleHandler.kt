/*
 * A Handler tied to an optional LifecycleOwner. It registers itself as an observer when it is
 * built. When the owner is destroyed, it drops every pending message and callback, and from then
 * on it refuses new ones. With a null owner it acts as a plain Handler.
 */
package com.dorvarex.velsanor.framework.util.lifecycle

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleHandler(
    private val owner: LifecycleOwner?,
    looper: Looper? = Looper.getMainLooper()
) : Handler(looper), LifecycleEventObserver {

    init {
        owner?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Log.i(TAG, "detect lifecycle owner destroy.")
            // A null token matches every queued message and runnable, so the whole queue is
            // cleared.
            removeCallbacksAndMessages(null)
        }
    }

    override fun sendMessageAtTime(msg: Message?, uptimeMillis: Long): Boolean {
        // post and sendMessageDelayed both end up here. Returning false reports that the message
        // was not queued.
        if (Lifecycle.State.DESTROYED == owner?.lifecycle?.currentState) {
            return false
        }
        return super.sendMessageAtTime(msg, uptimeMillis)
    }

    companion object {
        val TAG = "LifecycleHandler"
    }
}
