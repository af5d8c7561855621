package com.dorvarex.velsanor.videobeauty.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.videobeauty.repository.FilterDataManager
import com.dorvarex.velsanor.videobeauty.utils.AssetCopyUtils
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.athena.core.axis.Axis
import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandleManager
import tv.athena.live.component.videoeffect.thunderbolt.beauty.GPUImageBeautyOrangeFilter
import tv.athena.service.api.ISvcService

/** The beauty preview page (Settings' beauty preview): the camera preview with its beauty panel. */
@RunWith(RobolectricTestRunner::class)
class BeautyPreviewTest {

    private lateinit var page: ActivityController<BeautyPreviewActivity>

    @Before
    fun openThePreview() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
        page = Robolectric.buildActivity(BeautyPreviewActivity::class.java).setup()
    }

    /** Closing the page stops the preview, which takes the beauty processor off the engine. */
    @After
    fun close() {
        page.pause().stop().destroy()
    }

    /**
     * L36: "beauty" opens the beauty panel; moving its whitening slider stores the level, and the
     * video effect service hands it to the camera beauty processor that the effect manager put on
     * the engine when the preview started.
     */
    @Test
    fun whiteningSliderReachesTheCameraBeauty() {
        val activity = page.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tv_beauty).performClick()
        row(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.btn_text_beauty))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.fragments.single { it is BeautyDialogFragment }.requireView()

        panel.findViewById<SeekBar>(R.id.seekbar_whitening).progress = 60

        val processor = ThunderHandleManager.mYYLiveRtcEngine.videoCaptureTextureObserver as GPUImageBeautyOrangeFilter
        val applied = GPUImageBeautyOrangeFilter::class.java.getDeclaredField("lookupTableParam").apply { isAccessible = true }
        idleUntil { applied.getFloat(processor) == 0.6f }
        assertEquals(0.6f, applied.getFloat(processor))
        assertEquals(0.6f, Axis.getService(IVideoBeautyService::class.java)!!.getEffectRenderLocalData().lookupTableParam)
        assertEquals("60", panel.findViewById<TextView>(R.id.tv_whitening_num).text.toString())
    }

    /**
     * L36: the beauty panel lists the filters (the no-filter entry first, then those of
     * defaultFilterList.json); tapping one on the device downloads its zip (here from a server of
     * this machine, reached as the device's HTTP proxy) and, unzipped, applies it as the filter in use.
     */
    @Test
    fun filterStripAppliesTheFilterTapped() {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("natural.png")); it.write(ByteArray(16)); it.closeEntry() }
        }.toByteArray()
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/filter/") { ex ->
                synchronized(asked) { asked += ex.requestURI.toString() }
                ex.sendResponseHeaders(200, zip.size.toLong())
                ex.responseBody.use { it.write(zip) }
            }
            start()
        }
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            val activity = page.get()
            shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            activity.findViewById<View>(R.id.tv_beauty).performClick()
            row(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.btn_text_beauty))!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val filters = activity.supportFragmentManager.fragments.single { it is BeautyDialogFragment }.requireView().findViewById<RecyclerView>(R.id.rv_filter)
            idleUntil { (filters.adapter?.itemCount ?: 0) > 1 }
            assertEquals(listOf("无滤镜", "natural", "rosy", "cool"), FilterDataManager.getInstance().filterListLiveData.value?.map { it.name })
            assertEquals(4, filters.adapter!!.itemCount)
            // Each entry of the strip is as wide as the strip.
            filters.scrollToPosition(1)
            filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            filters.layout(0, 0, 1080, 200)
            filters.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val inUse = Axis.getService(IVideoBeautyService::class.java)!!.beautyApi!!.getCurrentUsedFilter()
            idleUntil(10000) { inUse.value?.name == "natural" }
            assertEquals(listOf("http://api.example/filter/natural.zip"), asked)
            assertEquals("natural", inUse.value?.name)
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            server.stop(0)
        }
    }

    /**
     * A beauty file whose copy out of assets breaks off after some bytes is reported as failed and
     * leaves no part behind, so the next preload copies it again.
     */
    @Test
    fun brokenAssetCopyFailsAndLeavesNoPartialFile() {
        val dest = File(page.get().cacheDir, "beauty-copy-test.bin").apply { delete() }
        val breaksOff = object : InputStream() {
            var sent = 0
            override fun read(): Int = if (sent++ < 16) 1 else throw IOException("read failed")
        }
        assertThrows(IOException::class.java) { AssetCopyUtils.copyStream(dest.path, breaksOff) }
        assertFalse(dest.exists())
    }

    private fun row(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }
}
