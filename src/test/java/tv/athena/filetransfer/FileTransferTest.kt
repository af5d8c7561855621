/*
 * Serves a body at /gift.svga from a local JDK HTTP server and downloads through the
 * IFileTransferService that Axis provides. await polls the callbacks while draining the main
 * looper. The tests cover four cases: a second request for a URL already in progress is refused,
 * failed downloads do not block later ones, a resume against a server that sends the whole file
 * does not append, and a URL can be fetched again after pause and cancel.
 */
package tv.athena.filetransfer

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.filetransfer.api.TransferErrorCodes

/** P3 / P4: a download goes IFileTransferService -> DownloadRequestManager -> IHttpService over OkHttp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileTransferTest {

    /**
     * Port 0 lets the system pick a free port; the tests read it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * JUnit makes a new instance per test, so each test downloads into its own temp directory.
     */
    private val dir = Files.createTempDirectory("ft").toFile()

    /**
     * Fields are volatile because callbacks may arrive on another thread while await polls them.
     */
    private class Result : IFileTransferCallback {
        @Volatile var done: String? = null
        @Volatile var failure: Int? = null
        override fun onComplete(jsonString: String) { done = jsonString }
        override fun onFailure(code: Int, errorInfo: String) { failure = code }
        override fun onProgressChange(progress: Int) {}
        override fun onPaused() {}
        override fun onCanceled() {}
    }

    @Before
    fun serve() {
        // Only this path is served. Any other path gets the JDK server's default 404, which the
        // failure tests depend on.
        server.createContext("/gift.svga") { ex ->
            val body = "svga-bytes".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Gives up silently after 10 s. A timeout then shows up as the caller's assertion failing.
     */
    private fun await(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadWritesTheFileAndASecondRequestOfTheSameUrlIsRefused() {
        val url = "http://localhost:${server.address.port}/gift.svga"
        val service = Axis.getService(IFileTransferService::class.java)!!
        val first = Result()
        val second = Result()
        service.downloadFile(DownloadInfo(url, dir.path, "gift.svga"), first)
        // The first download of this URL is still running, so this call is expected to be refused.
        service.downloadFile(DownloadInfo(url, dir.path, "gift.svga"), second)
        // Checked before any waiting, so the duplicate refusal must be reported during
        // downloadFile itself.
        assertEquals(TransferErrorCodes.duplicateTaskCode(), second.failure)
        await { first.done != null || first.failure != null }
        assertTrue("failed: ${first.failure}", first.done != null)
        assertEquals("svga-bytes", File(dir, "gift.svga").readText())
        // The .tmp file must be gone once the download has completed.
        assertTrue(!File(dir, "gift.svga.tmp").exists())
    }

    @Test
    fun failedDownloadsFreeTheirSlotsForTheNextOne() {
        val service = Axis.getService(IFileTransferService::class.java)!!
        // Five requests to paths the server does not serve, each expected to fail.
        val missing = (1..5).map { i ->
            Result().also { service.downloadFile(DownloadInfo("http://localhost:${server.address.port}/missing$i", dir.path, "m$i"), it) }
        }
        await { missing.all { it.failure != null } }
        val gift = Result()
        // This download must still finish after the five failures, so each failure has to release
        // whatever limits running tasks.
        service.downloadFile(DownloadInfo("http://localhost:${server.address.port}/gift.svga", dir.path, "gift.svga"), gift)
        await { gift.done != null || gift.failure != null }
        assertTrue("failed: ${gift.failure}", gift.done != null)
    }

    @Test
    fun resumingFromAServerThatSendsTheWholeFileWritesItOnce() {
        // A leftover partial file with resume turned on by the fourth DownloadInfo argument. The
        // server ignores ranges and sends all ten bytes, so the result must be the body alone, not
        // "old" followed by the body.
        File(dir, "gift.svga.tmp").writeText("old")
        val result = Result()
        val url = "http://localhost:${server.address.port}/gift.svga"
        Axis.getService(IFileTransferService::class.java)!!.downloadFile(DownloadInfo(url, dir.path, "gift.svga", true), result)
        await { result.done != null || result.failure != null }
        assertEquals("svga-bytes", File(dir, "gift.svga").readText())
    }

    @Test
    fun aDownloadAfterPauseAndCancelStillReportsItsFailure() {
        val url = "http://localhost:${server.address.port}/missing.svga"
        val service = Axis.getService(IFileTransferService::class.java)!!
        // This request's callback is thrown away. Pausing and cancelling it must not keep the next
        // request for the same URL from running and reporting.
        service.downloadFile(DownloadInfo(url, dir.path, "missing.svga"), Result())
        service.pause(url)
        service.cancel(url)
        val again = Result()
        service.downloadFile(DownloadInfo(url, dir.path, "missing.svga"), again)
        await { again.failure != null }
        // The 404 from the unserved path is expected back as the network error code.
        assertEquals(TransferErrorCodes.networkCode(), again.failure)
    }
}
