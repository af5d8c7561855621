/*
 * A single receiver on the application context listens for connectivity broadcasts and posts the
 * current availability on SlyBus; it is registered once per process.
 */
package com.dorvarex.velsanor.framework.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import tv.athena.core.sly.SlyBus

/**
 * Posts a NetworkConnectEvent on SlyBus whenever connectivity changes.
 */
object NetworkUtil2 {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Reads availability from ConnectivityManager when the broadcast arrives, rather than
            // from the intent's extras.
            SlyBus.post(NetworkConnectEvent(NetworkUtils.isNetworkAvailable(context)))
        }
    }

    @JvmStatic
    fun registerNetworkReceiver(context: Context) {
        // Repeated calls return here, so the receiver is never registered twice.
        if (registered) {
            return
        }
        registered = true
        context.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
