/*
 * Tests showWebViewDialog of IWebViewService through Axis after the application is handed to
 * RuntimeInfo and BasicConfig. Called with a set-up FragmentActivity, it adds a WebViewDialog
 * fragment tagged "webViewDialog" that holds a WebViewFragment in its child manager under the tag
 * "WebViewDialog". The dialog is expected to stay hidden until that page's WebViewClient gets
 * onPageFinished, and to show only afterwards. Called with the application context, it is expected
 * to create no dialog at all.
 */
package com.dorvarex.velsanor.webview

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.fragment.WebViewDialog
import com.dorvarex.velsanor.webview.fragment.WebViewFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/** M17: a web dialog stays hidden while its page loads and shows once the page has finished. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewDialogTest {

    @Test
    fun webDialogShowsWhenItsPageHasLoaded() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        // Building through setup() takes the activity to resumed, so it has a fragment manager
        // that can take the dialog fragment.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://example.com/event"
        Axis.getService(IWebViewService::class.java)!!.showWebViewDialog(host, url)
        // Idling runs the pending fragment transaction, so both fragments can then be found by
        // their tags.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.supportFragmentManager.findFragmentByTag("webViewDialog") as WebViewDialog
        assertFalse(dialog.requireDialog().isShowing)
        val page = dialog.childFragmentManager.findFragmentByTag("WebViewDialog") as WebViewFragment
        // The web engine reports the finished page to the page's client.
        shadowOf(page.webView).webViewClient.onPageFinished(page.webView, url)
        // Idling again runs anything the finished-page callback posted before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.requireDialog().isShowing)
    }

    /** A web dialog asked for from a context that is no screen (the application's) shows nothing. */
    @Test
    fun webDialogFromTheApplicationShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        Axis.getService(IWebViewService::class.java)!!.showWebViewDialog(app, "https://example.com/event")
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog is null when no dialog was created during this test, so the application
        // context produced none.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
