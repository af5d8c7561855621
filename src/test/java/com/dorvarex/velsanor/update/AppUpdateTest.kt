package com.dorvarex.velsanor.update

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.personal.activity.AboutActivity
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.update.impl.AppFileDownloadService
import com.duowan.appupdatelib.UpdateManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.util.pref.PrefManager
import java.io.File
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.time.Duration
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var about: ActivityController<AboutActivity>? = null
    @Volatile private var checkQuery: String? = null

    /** A real package archive: the app's own linked resources (its manifest included). */
    private val apk: ByteArray = Properties().run {
        ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) }
        File(getProperty("android_resource_apk")).readBytes()
    }

    @Before
    fun serve() {
        val host = "127.0.0.1:${server.address.port}"
        server.createContext("/api/checkUpdate/") { ex ->
            checkQuery = ex.requestURI.query
            val body = ("""{"code":0,"data":{"ruleId":7,"targetVersion":"99.0.0","md5":"${MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }}",""" +
                """"apkUrl":"/pkg/velsanor-99.0.0.apk","cdnList":["$host"],"force":false,""" +
                """"silentDownload":false,"description":"New: faster calls"}}""").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/pkg/velsanor-99.0.0.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        System.setProperty("update.host", "http://$host")
        System.setProperty("update.cdn.scheme", "http")
        // Bound services are created and bound as Android does (the download and its notification service).
        System.setProperty("robolectric.bindRealServices", "true")
        // A phone with mounted storage and 200 MB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 51200, 51200)
    }

    @After
    fun stop() {
        about?.pause()?.stop()?.destroy()
        server.stop(0)
        listOf("update.host", "update.cdn.scheme", "robolectric.bindRealServices").forEach { System.clearProperty(it) }
        AppFileDownloadService.savedFile = null
        PrefManager.getInstance()!!.putString("lastversion", "")
        PrefManager.getInstance()!!.putString("set_update_app_hint_version", "")
    }

    /**
     * V8 / V9, M15: About's "check for update" asks the update server; a newer version shows the
     * manual update dialog, whose "update now" downloads the package into the update folder and
     * opens the system installer on it.
     */
    @Test
    fun manualCheckShowsTheUpdateAndItsButtonDownloadsAndInstalls() {
        val app = RuntimeEnvironment.getApplication()
        val updates = Axis.getService(IUpdateService::class.java)!!
        idleUntil { updates.getAppIcon() != null } // the launch job has handed the app's update config on
        UpdateManager.cleanupAndReport(app) // the library's static may still hold an earlier test's app
        about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))

        about!!.get().findViewById<View>(R.id.ll_update).performClick()
        idleUntil(10_000) { updates.getNewVersion() == "99.0.0" }
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(checkQuery!!, checkQuery!!.contains("manual=1"))
        val dialog = about!!.get().supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals("New: faster calls", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())

        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        var install: Intent? = null
        idleUntil(20_000) {
            looper.idleFor(Duration.ofMillis(50))
            install = shadowOf(app).nextStartedActivity
            install != null
        }
        val file = File(app.getExternalFilesDir(null), "velsanor/pkg/velsanor-99.0.0.apk")
        assertArrayEquals(apk, file.readBytes())
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(install!!.data.toString(), install!!.data.toString().endsWith("/velsanor/pkg/velsanor-99.0.0.apk"))
    }

    /**
     * V8, M15: with the update server out of reach (nothing listens on its port), About's "check
     * for update" still sends its request, which fails to connect; the check then ends quietly: no
     * update dialog, no toast, no new version saved.
     */
    @Test
    fun manualCheckWithTheServerOutOfReachEndsQuietly() {
        val app = RuntimeEnvironment.getApplication()
        val updates = Axis.getService(IUpdateService::class.java)!!
        idleUntil { updates.getAppIcon() != null }
        UpdateManager.cleanupAndReport(app)
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("update.host", "http://127.0.0.1:$closedPort")
        about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))

        about!!.get().findViewById<View>(R.id.ll_update).performClick()
        // The checker logs the request's failure as it ends the check.
        val failed = { ShadowLog.getLogsForTag("DefaultUpdateChecker").any { it.throwable is ConnectException } }
        idleUntil(15_000) { failed() }
        assertTrue(failed())
        looper.idleFor(Duration.ofSeconds(2)) // past the dialogs' 500 ms delay
        assertTrue(about!!.get().supportFragmentManager.fragments.filterIsInstance<CommonDialog>().isEmpty())
        assertNull(ShadowToast.getLatestToast())
        assertEquals("", updates.getNewVersion() ?: "")
        assertNull(checkQuery)
    }
}
