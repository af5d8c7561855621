package com.dorvarex.velsanor.home

import android.os.Looper
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen opens on its home tab, which asks the backend for recommended users. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun homeTabRequestsRecommendedUsers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("requests: " + YYServiceCore.getInstance().requests)
        println("fragments: " + activity.supportFragmentManager.fragments)
        assertTrue(YYServiceCore.getInstance().requests.any { it.startsWith("velsanorUser/getRecommendUsers") })
    }
}
