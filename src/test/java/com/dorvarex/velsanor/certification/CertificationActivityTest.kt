package com.dorvarex.velsanor.certification

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.certification.api.ICertificationService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis

/**
 * M24: ICertificationService opens the real-name certification screen with the Tencent SDK type,
 * which sets up the certify SDK's web page; its back button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CertificationActivityTest {

    /** FileProvider keeps each authority's roots for the whole run, and each test has its own storage folder. */
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun certificationPageOpensThroughTheService() {
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(ICertificationService::class.java)!!.toCertificationPage(me)
        val intent = shadowOf(me).nextStartedActivity
        assertEquals(CertificationActivity::class.java.name, intent.component!!.className)
        assertEquals(ICertificationService.YYCertifyType.CERTIFY_TYPE_TENCENT_SDK.value, intent.getIntExtra("certifyType", 0))

        val page = Robolectric.buildActivity(CertificationActivity::class.java, intent).setup().get()
        assertFalse(page.isFinishing)
        assertNotNull(page.findViewById<WebView>(R.id.web_view))
        // The back button ignores taps within 1.5 s (of the device clock) of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** Asked for a camera photo, the page hands the camera a content Uri of the app's FileProvider for it. */
    @Test
    fun cameraGetsAContentUriForThePhoto() {
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(ICertificationService::class.java)!!.toCertificationPage(me)
        val page = Robolectric.buildActivity(CertificationActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        CertificationActivity::class.java.getDeclaredMethod("takePhotoFromCamera").apply { isAccessible = true }.invoke(page)
        val camera = shadowOf(page).nextStartedActivityForResult
        assertNotNull(camera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("com.aivacom.tcduiai.fileprovider", output.authority)
    }
}
