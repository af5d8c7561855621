package com.dorvarex.velsanor

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app as Android does: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun manifestApplicationIsCreatedAndLauncherActivityOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is VelsaNorApplication)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch!!.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        assertEquals(SplashActivity::class.java, activity.javaClass)
    }
}
