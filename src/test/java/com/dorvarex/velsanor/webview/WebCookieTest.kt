/*
 * Checks, with Robolectric's platform CookieManager, what the web view service's cleanWebCookie
 * leaves for the ".webcookie.example" domain. Each test first hands the application to RuntimeInfo
 * and BasicConfig, then fetches IWebViewService through Axis and calls it. The test then advances
 * the main looper before it reads the cookies back. The first test plants two sign-in cookies and
 * expects both to be gone. The second expects the clean to leave exactly five named cookies.
 */
package com.dorvarex.velsanor.webview

import android.os.Looper
import android.webkit.CookieManager
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.api.IWebViewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo
import java.time.Duration

/** M18: clearing the web sign-in cookies (on log out) leaves no signed-in uid for web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebCookieTest {

    @Test
    fun cleanWebCookieEmptiesTheSignInCookies() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val cookies = CookieManager.getInstance()
        // CookieManager takes one cookie per setCookie call, so the uid and login flag are planted
        // separately for the same domain that is checked afterwards.
        cookies.setCookie(".webcookie.example", "osudb_uid=42")
        cookies.setCookie(".webcookie.example", "app_login=1")
        assertTrue(cookies.getCookie(".webcookie.example").contains("osudb_uid=42"))

        Axis.getService(IWebViewService::class.java)!!.cleanWebCookie()
        // Advancing the main looper by 3 s runs any work the clean posted or delayed within that
        // span before the cookies are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val left = cookies.getCookie(".webcookie.example")
        // The remaining cookie string is the failure message, so a failing run shows what was
        // left.
        assertFalse(left, left.contains("osudb_uid=42"))
        assertFalse(left, left.contains("app_login=1"))
    }

    @Test
    fun cleanWebCookieWritesNoCookiesNamedPathOrDomain() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)

        Axis.getService(IWebViewService::class.java)!!.cleanWebCookie()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // getCookie returns "name=value; name=value", so splitting at ';' and keeping what comes
        // before '=' gives the names. As a set, order and repeats don't count, and the equality
        // also rules out any extra name, such as path or domain.
        val names = CookieManager.getInstance().getCookie(".webcookie.example")
            .split(";").map { it.substringBefore("=").trim() }.toSet()
        assertEquals(setOf("osudb_c", "osudb_oar", "app_login", "osudb_uid", "osudb_appid"), names)
    }
}
