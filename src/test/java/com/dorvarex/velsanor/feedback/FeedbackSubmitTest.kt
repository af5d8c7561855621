/*
 * Exercises the feedback page from the service call that opens it through to submission, plus the
 * broadcast receiver that coordinates log flushes between processes of the app. openFeedback sets
 * up RuntimeInfo and BasicConfig, asks IFeedbackLogService to start the page from a host activity,
 * and builds the started FeedbackActivity from that intent. The upload tests stand up a local HTTP
 * server reachable through the feedback.upload.url property, write a log file, submit, and poll
 * until a body arrives, then check the subject's '#'-separated fields. The flush tests call the
 * receiver's onReceive directly with hand-built intents.
 */
package com.dorvarex.velsanor.feedback

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.VelsaNorApplication
import com.dorvarex.velsanor.feedback.activity.FeedbackActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.FeedbackManager
import tv.athena.feedback.hide.logflush.FeedbackEventBroadcastreceiver
import tv.athena.feedback.hide.logflush.LogFlushTask
import tv.athena.util.ProcessUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.file.DirUtils
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * M20 / P6: IFeedbackLogService opens the feedback page; submit waits for a message, a written one is
 * sent with the logs, and with no network the upload fails and the page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackSubmitTest {

    /**
     * type is passed to toFeedback unchanged. The default 0 serves most tests here, and the
     * no-type test passes 7.
     */
    private fun openFeedback(type: Int = 0): FeedbackActivity {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IFeedbackLogService::class.java)!!.toFeedback(me, type)
        val intent = shadowOf(me).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    @Test
    fun feedbackIsSentAndItsFailedUploadShown() {
        val page = openFeedback()
        // Lets layout and posted work finish, so the submit button has a measured width.
        shadowOf(Looper.getMainLooper()).idle()

        // Submit shows its word.
        assertEquals(page.getString(R.string.activity_feedback_activity_submit), page.findViewById<TextView>(R.id.tv_submit).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_submit).width > 0)
        // Submit is not enabled while the message box is still empty.
        assertFalse(page.findViewById<TextView>(R.id.tv_submit).isEnabled)

        page.findViewById<EditText>(R.id.et_feedback_msg).setText("app freezes")
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        // The first toast confirms that the submit began; the result toast comes later, from the
        // upload.
        assertEquals(page.getString(R.string.feedback_toast_submit_before), ShadowToast.getTextOfLatestToast())

        val failed = page.getString(R.string.feedback_toast_submit_failed)
        // Uses a wall-clock deadline because the upload runs off the main thread. Each pass drains
        // the main looper so that toasts posted there get shown.
        val deadline = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast() != failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
    }

    /** M20: the type chips name their types; the one chosen goes out in the feedback's subject. */
    @Test
    @Config(application = VelsaNorApplication::class)
    fun chosenTypeGoesOutInTheSubject() {
        // Holds each request body the server thread receives.
        val uploads = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/userFeedbackSec") { exchange ->
            uploads.add(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // Must be set before submit so that the upload goes to this server.
        System.setProperty("feedback.upload.url", "http://127.0.0.1:${server.address.port}/userFeedbackSec")
        // The log SDK (a stand-in here) keeps its files in the folder the app gives it; the upload packs them.
        val log = File(DirUtils.getDir(RuntimeEnvironment.getApplication(), false, "com.aivacom.tcduiai"), "klog-today.txt")
        // finally undoes the property, the server and the log file even when an assertion fails,
        // so none of them carries into later tests.
        try {
            val page = openFeedback()
            // Written after the page opens and before submit, so the upload has a log file to
            // pack.
            log.writeText("I/Feedback: today's log line\n")
            val chips = listOf(R.id.tv_feedback_type_error, R.id.tv_feedback_type_suggestion, R.id.tv_feedback_type_recharge,
                R.id.tv_feedback_type_others, R.id.tv_feedback_type_artificat, R.id.tv_feedback_type_real_identify)
            assertEquals(listOf("Error", "Suggestion", "Recharge", "Others", "Manual service", "Real-name identify"),
                chips.map { page.findViewById<TextView>(it).text.toString() })
            // Choosing Suggestion puts its text into the subject; with no chip chosen the type
            // field stays empty, as the next test shows.
            page.findViewById<TextView>(R.id.tv_feedback_type_suggestion).performClick()
            page.findViewById<EditText>(R.id.et_feedback_msg).setText("app freezes")
            page.findViewById<TextView>(R.id.tv_submit).performClick()
            val deadline = System.currentTimeMillis() + 10000
            while (uploads.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The subject is '#'-separated: tcduiai, then the chosen type, then the message.
            assertTrue(uploads.single().contains("#tcduiai#Suggestion#app freezes"))
        } finally {
            System.clearProperty("feedback.upload.url")
            server.stop(0)
            log.delete()
        }
    }

    /** M20: the room's report option opens the page with type 7, which chooses no type; the subject then names none. */
    @Test
    @Config(application = VelsaNorApplication::class)
    fun noChosenTypeLeavesTheSubjectsTypeEmpty() {
        val uploads = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/userFeedbackSec") { exchange ->
            uploads.add(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("feedback.upload.url", "http://127.0.0.1:${server.address.port}/userFeedbackSec")
        val log = File(DirUtils.getDir(RuntimeEnvironment.getApplication(), false, "com.aivacom.tcduiai"), "klog-today.txt")
        try {
            // Type 7 selects no chip, and no chip is clicked here.
            val page = openFeedback(7)
            log.writeText("I/Feedback: today's log line\n")
            page.findViewById<EditText>(R.id.et_feedback_msg).setText("app freezes")
            page.findViewById<TextView>(R.id.tv_submit).performClick()
            val deadline = System.currentTimeMillis() + 10000
            while (uploads.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The empty field between the two '#' is where the chosen type would go.
            assertTrue(uploads.single().contains("#tcduiai##app freezes"))
        } finally {
            System.clearProperty("feedback.upload.url")
            server.stop(0)
            log.delete()
        }
    }

    /** M20: a log flush asked for by another process of the app (its ':remote' one) is answered. */
    @Test
    fun flushAskedByAnotherProcessOfTheAppIsAnswered() {
        val app = RuntimeEnvironment.getApplication()
        // Both the send and origin process are set to this name, so the request comes from a
        // process other than the one handling it.
        val other = ProcessUtils.getMyProcessName() + ":remote"
        FeedbackEventBroadcastreceiver().onReceive(app, Intent(FeedbackEventBroadcastreceiver.startFlushAction).apply {
            putExtra(FeedbackEventBroadcastreceiver.sendProcessExtra, other)
            putExtra(FeedbackEventBroadcastreceiver.originProcessExtra, other)
            putExtra(FeedbackEventBroadcastreceiver.flushTaskIdExtra, 7)
        })
        // Only answers to the flush request are counted. Exactly one is expected, and it must
        // carry back the same origin process and task id 7.
        val answers = shadowOf(app).broadcastIntents.filter { it.action == FeedbackEventBroadcastreceiver.responseStartFlushAction }
        assertEquals(1, answers.size)
        assertEquals(other, answers[0].getStringExtra(FeedbackEventBroadcastreceiver.originProcessExtra))
        assertEquals(7, answers[0].getIntExtra(FeedbackEventBroadcastreceiver.flushTaskIdExtra, 0))
    }

    /** M20: the process that started a log flush hears another process of the app answer it. */
    @Test
    fun answerToAFlushIsHeardByTheProcessThatAskedForIt() {
        val app = RuntimeEnvironment.getApplication()
        val me = ProcessUtils.getMyProcessName()
        val other = "$me:remote"
        // The answer carries this task's id and is addressed to this process. The task is
        // installed as the current one first and cleared in finally, so it does not stay set for
        // other tests.
        val task = LogFlushTask(FeedbackData())
        FeedbackManager.currentLogFlushTask = task
        try {
            FeedbackEventBroadcastreceiver().onReceive(app, Intent(FeedbackEventBroadcastreceiver.responseStartFlushAction).apply {
                putExtra(FeedbackEventBroadcastreceiver.sendProcessExtra, other)
                putExtra(FeedbackEventBroadcastreceiver.originProcessExtra, me)
                putExtra(FeedbackEventBroadcastreceiver.flushTaskIdExtra, task.taskId)
            })
            // The answering process's name is recorded on the task.
            assertEquals(listOf(other), task.processNames.toList())
        } finally {
            FeedbackManager.currentLogFlushTask = null
        }
    }
}
