package com.dorvarex.velsanor.home

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.home.page.home.HomeFragment
import com.dorvarex.velsanor.launchtasks.tasks.AsyncLaunchFourTask
import com.dorvarex.velsanor.login.IPrivacyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/** S16 / H1: after sign-in the main screen opens on its Home tab, the recommended feed's page. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idleUntil(ms: Long = 5000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signedInMainScreenOpensOnHomeTab() {
        // The user has agreed to the privacy terms; the launch task that waits for that sets up the sign-in.
        Axis.getService(IPrivacyService::class.java)!!.setAgreePrivacyAgreement(true)
        AsyncLaunchFourTask().run()
        AuthFacade.loginWithSms(86, "13912345678", "1234", "")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        assertEquals(0, pager.currentItem)
        val page = main.supportFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }
        assertTrue(page.toString(), page is HomeFragment)
    }
}
