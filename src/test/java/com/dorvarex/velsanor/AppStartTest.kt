package com.dorvarex.velsanor

import android.app.Activity
import android.os.Looper
import com.dorvarex.velsanor.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * S1 / S2: starts the app as Android does: the manifest's Application, then its launcher activity; with no
 * account, the splash screen gives up waiting for auto-login and opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun manifestApplicationIsCreatedAndLauncherActivityOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is VelsaNorApplication)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch!!.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(cls, launch).setup().get()
        assertEquals(SplashActivity::class.java, splash.javaClass)

        // The splash waits up to 4 s (real time, off the main thread) for auto-login.
        val started = shadowOf(splash)
        val deadline = System.currentTimeMillis() + 8000
        while (started.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = started.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(!login.isFinishing)
    }
}
