/*
 * Checks two things under Robolectric's plain Application. The About page must show its
 * new-version marker when the lastversion preference holds a version, and its terms row must open
 * JsSupportWebActivity with the terms address in yyweburl. AppFileDownloadService, driven through
 * its DownloadBinder, must refuse a downloaded file whose contents are not a package. start sets
 * up RuntimeInfo and BasicConfig before any page or service reads the context. forgetVersion
 * blanks lastversion after each test.
 */
package com.dorvarex.velsanor.personal.activity

import android.view.View
import com.aivacom.tcduiai.R
import com.duowan.appupdatelib.bean.UpdateEntity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.update.impl.AppFileDownloadService
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutActivityTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
    }

    @After
    fun forgetVersion() {
        // Overwrites the saved version with an empty string, so the 9.9.9 written below is not
        // left in PrefManager for later tests.
        PrefManager.getInstance()!!.putString("lastversion", "")
    }

    /** M8: About marks a newer version the update check saved, and its terms row opens the terms page. */
    @Test
    fun aboutShowsNewVersionAndOpensTerms() {
        // Saved before the activity is built, because the marker's visibility is asserted straight
        // after setup with no idling in between.
        PrefManager.getInstance()!!.putString("lastversion", "9.9.9")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tv_new_version).visibility)

        // nextStartedActivity on the About shadow then yields the intent this click started.
        about.findViewById<View>(R.id.ll_terms).performClick()
        val web = shadowOf(about).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://act.appweb.example/bricks/6225ace207c53f01e32b003c", web.getStringExtra("yyweburl"))
    }

    /** M15: a downloaded file that is no valid package is not offered for install; the user is told. */
    @Test
    fun invalidDownloadIsNotOfferedForInstall() {
        // The service is only created, not started; the binder from onBind drives it directly.
        val service = Robolectric.buildService(AppFileDownloadService::class.java).create().get()
        val binder = service.onBind(null) as AppFileDownloadService.DownloadBinder
        binder.startNotification()
        // Plain text under an .apk name, so the file name looks like a package but its contents
        // cannot be read as one.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "update.apk").apply { writeText("not a package") }
        binder.reportCompleted(file, UpdateEntity())

        // Refusal shows in two ways: the update-failed toast, and savedFile left null.
        assertEquals(service.getString(R.string.ap_tongcheng_update_failed), ShadowToast.getTextOfLatestToast())
        assertNull(AppFileDownloadService.savedFile)
    }
}
