package com.dorvarex.velsanor.schemalaunch

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.home.MainActivity
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** The in-app router (IUriService), the scheme screen it hands other links to, and channel links. */
@RunWith(RobolectricTestRunner::class)
class UriRoutingTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    private fun top(): FragmentActivity {
        // The app's start-up work runs to its end first (it may sign a previous account in again,
        // and a failed auto-login closes the top screen).
        val until = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val c = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controllers += c
        shadowOf(Looper.getMainLooper()).idle()
        return c.get()
    }

    @After
    fun close() {
        controllers.forEach { it.destroy() }
        AuthFacade.logout()
    }

    /** S17: a web-browser link opens the browser from the top screen; a settings link goes to SchemeActivity. */
    @Test
    fun routerOpensBrowserOrHandsToSchemeActivity() {
        val screen = top()
        val uris = Axis.getService(IUriService::class.java)!!
        uris.handlerUri("velsanor://webBrowser/h5?url=https%3A%2F%2Fexample.org%2Fpage")
        val browser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/page", browser.dataString)

        uris.handlerUri("velsanor://Me/Setting")
        val scheme = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, scheme.component?.className)
        assertEquals("velsanor://Me/Setting", scheme.getStringExtra("extra_uri"))
    }

    /** S18: with no one signed in, the scheme screen sends the user to login. */
    @Test
    fun schemeScreenSendsLoggedOutUserToLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SchemeActivity::class.java)
            .putExtra("extra_uri", "velsanor://Me/Setting")
        val c = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup()
        controllers += c
        assertEquals(LoginActivity::class.java.name, shadowOf(c.get()).nextStartedActivity?.component?.className)
    }

    /** S19: the page an H5 channel link asked for opens through the router once home is up. */
    @Test
    fun channelLinkPageOpensWhenHandled() {
        val screen = top()
        val channel = Axis.getService(IChannelService::class.java)!!
        channel.setJumpPageFromH5("velsanor://webBrowser/h5?url=https%3A%2F%2Fexample.org%2Finvite")
        channel.handlerChannelTracer()
        assertEquals("https://example.org/invite", shadowOf(screen).nextStartedActivity?.dataString)
        // Handled once only.
        channel.handlerChannelTracer()
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    /**
     * S17 / S18: a link the router does not know goes to the scheme screen; signed in, that screen
     * knows no page for it either and, as the splash asks (jump home when none), opens home and closes.
     */
    @Test
    fun unknownLinkFallsBackToHome() {
        val screen = top()
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710033002", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())

        Axis.getService(IUriService::class.java)!!.handlerUri("velsanor://nosuchpage/x", true)
        val scheme = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, scheme.component?.className)
        assertEquals("velsanor://nosuchpage/x", scheme.getStringExtra("extra_uri"))

        val c = Robolectric.buildActivity(SchemeActivity::class.java, scheme).setup()
        controllers += c
        assertEquals(MainActivity::class.java.name, shadowOf(c.get()).nextStartedActivity?.component?.className)
        assertTrue(c.get().isFinishing)
    }

    /** S18: signed in, a web link with no url parameter opens no web page. */
    @Test
    fun webLinkWithoutUrlOpensNoPage() {
        top()
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710033002", "1234")
        idleUntil { AuthModelHolder.isLogin() }

        val intent = Intent(RuntimeEnvironment.getApplication(), SchemeActivity::class.java)
            .putExtra("extra_uri", "velsanor://web/h5")
        val c = Robolectric.buildActivity(SchemeActivity::class.java, intent).setup()
        controllers += c
        assertTrue(shadowOf(c.get()).nextStartedActivity?.component?.className != JsSupportWebActivity::class.java.name)
    }
}
