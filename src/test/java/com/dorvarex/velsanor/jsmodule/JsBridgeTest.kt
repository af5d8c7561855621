package com.dorvarex.velsanor.jsmodule

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.fragment.WebViewFragment
import com.dorvarex.velsanor.webview.jsapi.JavaScriptInterface
import com.dorvarex.velsanor.webview.jsapi.JsApiRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis

/**
 * M19: the JS modules the launch task registers answer a page's script: ui.toast shows its text and
 * calls the page back, ui.closeWebview closes the page. Taking a photo opens the camera.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    /** FileProvider keeps each authority's roots for the whole run, and each test has its own storage folder. */
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun pageScriptReachesUiModule() {
        idleUntil { JsApiRegistry.modules.containsKey("ui") }
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IWebViewService::class.java)!!.toJSSupportedWebView(me, "https://example.com/event", "", "Event")
        val web = Robolectric.buildActivity(JsSupportWebActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = (web.supportFragmentManager.findFragmentByTag("web_content") as WebViewFragment).webView
        val bridge = shadowOf(view).getJavascriptInterface("AndroidJSInterfaceV2") as JavaScriptInterface

        bridge.invoke("ui", "toast", "{\"msg\":\"saved\"}", "onToast")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(view).lastLoadedUrl, shadowOf(view).lastLoadedUrl.contains("invokeWebMethod('onToast'"))

        bridge.invoke("ui", "closeWebview", "{}", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
    }

    /** With the camera allowed, taking a photo opens the camera alone, not the album picker as well. */
    @Test
    fun takingAPhotoOpensOnlyTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        TakeOrPickPhotoRunnable(me, true).run()
        shadowOf(Looper.getMainLooper()).idle()

        val started = generateSequence { shadowOf(me).nextStartedActivity }.map { it.action }.toList()
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE), started)
    }

    /** Taking a photo hands the camera a content Uri of the app's FileProvider, not a file Uri, which throws from Android 7. */
    @Test
    fun cameraGetsAContentUriForThePhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        TakeOrPickPhotoRunnable(me, true).run()
        shadowOf(Looper.getMainLooper()).idle()

        val output = shadowOf(me).nextStartedActivity.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("com.aivacom.tcduiai.fileprovider", output.authority)
    }
}
