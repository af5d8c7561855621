/*
 * Opens the in-app web page the way callers do: toJSSupportedWebView is called on a
 * FragmentActivity, and the intent it starts is caught. JsSupportWebActivity is built from that
 * intent, and openWebPage returns its WebViewFragment tagged "web_content". One test checks that
 * the page's WebView loaded the requested URL. The other test passes a crash to the client's
 * onRenderProcessGone. It then checks that the fragment put a new WebView in the old one's place,
 * with the same parent and id, reloaded the URL and destroyed the dead view.
 */
package com.dorvarex.velsanor.webview

import android.os.Looper
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/** M16: IWebViewService.toJSSupportedWebView opens the in-app web page, which loads the given URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewServiceTest {

    /**
     * Loaded URLs are checked with startsWith, so anything the page appends after this URL still
     * passes.
     */
    private val url = "https://example.com/help"

    @Test
    fun webPageOpensAndLoadsItsUrl() {
        val page = openWebPage()
        val loaded = shadowOf(page.webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(url))
    }

    /** When the page's renderer dies, the page goes on in a new WebView and the dead one is destroyed. */
    @Test
    fun webPageGoesOnInANewWebViewWhenItsRendererDies() {
        val page = openWebPage()
        // The dead view and its parent are captured first, because page.webView points at the
        // replacement once the crash is handled.
        val dead = page.webView
        val parent = dead.parent as ViewGroup

        // RenderProcessGoneDetail is abstract, so this subclass reports a crash with exit priority
        // 0.
        val gone = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }
        // Returning true from onRenderProcessGone tells Android the app handled the loss;
        // returning false lets the platform kill the app process.
        assertTrue(shadowOf(dead).webViewClient.onRenderProcessGone(dead, gone))
        val fresh = page.webView
        assertNotSame(dead, fresh)
        assertTrue(shadowOf(dead).wasDestroyCalled())
        // A detached view has no parent, so the dead WebView was removed from the hierarchy, not
        // just hidden.
        assertNull(dead.parent)
        assertSame(parent, fresh.parent)
        // The same id keeps findViewById(R.id.webview) lookups working on the new view.
        assertEquals(R.id.webview, fresh.id)
        val loaded = shadowOf(fresh).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(url))
    }

    /** Opens the in-app web page through IWebViewService, as the app does. */
    private fun openWebPage(): WebViewFragment {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IWebViewService::class.java)!!.toJSSupportedWebView(me, url, "", "Help")
        // nextStartedActivity removes the intent from the shadow's queue, so it is read once and
        // reused to build the page.
        val toWeb = shadowOf(me).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, toWeb.component!!.className)

        val web = Robolectric.buildActivity(JsSupportWebActivity::class.java, toWeb).setup().get()
        // Idling lets the page's fragment transaction complete, so the "web_content" tag resolves.
        shadowOf(Looper.getMainLooper()).idle()
        return web.supportFragmentManager.findFragmentByTag("web_content") as WebViewFragment
    }
}
