/*
 * Initializes a NetworkChangeReceiver on the application, registers a counting listener and sends
 * connectivity broadcasts, idling the main looper after each. The count rises on the first
 * broadcast and stays at 1 once unRegisterListener has run.
 */
package com.yy.pushsvc.receiver

import android.net.ConnectivityManager
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push SDK's network watch: listeners hear each connectivity change until they are removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkChangeReceiverTest {

    @Test
    fun removedListenerHearsNoMoreChanges() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = NetworkChangeReceiver()
        // The broadcasts below reach the listener only after init has tied the receiver to the
        // application.
        receiver.init(app)
        var calls = 0
        val listener = NetworkChangeReceiver.OnNetworkChangeListener { calls++ }
        receiver.registerListener(listener)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcast delivery runs on the main looper, so the count is read only after idling it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)

        receiver.unRegisterListener(listener)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
        receiver.clear()
    }
}
