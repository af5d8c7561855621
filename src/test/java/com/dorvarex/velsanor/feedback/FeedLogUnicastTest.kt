/*
 * Runs a local HTTP server that collects each body posted to /userFeedbackSec, and points the
 * uploader at it through the feedback.upload.url system property. The test logs in by SMS and
 * writes a log file. It then hands a FeedLogUnicastInfo to every registered unicast listener as a
 * lpfNotice/feedLogUnicast message, and waits until a feedLogReport request appears among those
 * logged after the push. The After method undoes the property, the server, the log file and the
 * login, so later tests start without them.
 */
package com.dorvarex.velsanor.feedback

import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpServer
import com.yy.liveplatform.proto.nano.VelsanorFeedback
import com.yy.platform.baseservice.YYServiceCore
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.file.DirUtils

/** M22: the server's lpfNotice/feedLogUnicast to me uploads my logs, then reports the pull (lpfNotice/feedLogReport). */
@RunWith(RobolectricTestRunner::class)
class FeedLogUnicastTest {

    /**
     * Port 0 lets the system choose a free port; the port actually used is read from
     * server.address when the URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The server's handler thread adds to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val uploads = CopyOnWriteArrayList<String>()
    // The log SDK (a stand-in here, logging to logcat only) keeps its files in the folder the app gives it.
    private val logFile by lazy { File(DirUtils.getDir(RuntimeEnvironment.getApplication(), false, "com.aivacom.tcduiai"), "klog-today.txt") }

    @Before
    fun feedbackServerOnThisMachine() {
        // The feedback server takes the multipart upload and answers HTTP 200, which the uploader counts as success.
        server.createContext("/userFeedbackSec") { exchange ->
            uploads.add(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("feedback.upload.url", "http://127.0.0.1:${server.address.port}/userFeedbackSec")
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // Lets the launch tasks finish before any test begins.
        awaitLaunchTasks()
    }

    @After
    fun stop() {
        System.clearProperty("feedback.upload.url")
        server.stop(0)
        logFile.delete()
        AuthFacade.logout()
    }

    @Test
    fun feedLogUnicastUploadsLogsThenReports() {
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710017001", "1234")
        // Login completes asynchronously; the wait ends once the auth model reports a login.
        idleUntil { AuthModelHolder.isLogin() }
        logFile.writeText("I/Home: today's log line\n")
        // Only requests logged after this count are searched below.
        val start = YYServiceCore.getInstance().requests.size

        val info = VelsanorFeedback.FeedLogUnicastInfo().apply { id = 22L; type = 1; reportMessage = "pull logs" }
        YYServiceCore.getInstance().unicastListeners.forEach {
            // Every listener receives the same serialized bytes, so whichever one handles
            // lpfNotice/feedLogUnicast reacts to them.
            it.onUnicast(1L, "lpfNotice", "feedLogUnicast", "", MessageNano.toByteArray(info))
        }
        // Allows up to 20 s, since the upload goes over real HTTP before the report is sent.
        idleUntil(20000) { YYServiceCore.getInstance().requests.drop(start).contains("lpfNotice/feedLogReport") }

        // single() also fails the test if no upload, or more than one, reached the server. The
        // body must carry the reportMessage text after a '#'.
        assertTrue(uploads.single().contains("日志拉取#pull logs"))
        assertTrue(uploads.single().contains("name=\"file\""))
        assertTrue(YYServiceCore.getInstance().requests.drop(start).contains("lpfNotice/feedLogReport"))
    }
}
