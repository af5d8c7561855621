/*
 * Drives the greeting-template screens under Robolectric and checks each step by counting the
 * service calls recorded by YYServiceCore. Adding goes through AddTemplateActivity: the text is
 * typed, save opens the SetTemplateNameDialog, and the name's finish button sends the add call and
 * closes the screen. The TopicActivity stays open meanwhile, so its second list query after the
 * add screen is destroyed can be counted. Deleting opens the same activity with an existing topic
 * passed in as bytes and taps delete. Each count is taken just before its step, so only that
 * step's own calls are compared.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import com.dorvarex.velsanor.awaitLaunchTasks
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.SetTemplateNameDialog
import com.velsanor.proto.nano.VelsanorNotice
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/** Greeting templates: I14 add and delete a template. */
@RunWith(RobolectricTestRunner::class)
class TemplateTest {

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    /**
     * Counts how often the call name appears in the recorded requests. A test reads it before and
     * after a step, so calls made earlier in the process do not affect the result.
     */
    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }


    /**
     * Builds a topic for the edit screen. Only the id and name vary, and the text follows from the
     * name: "old" gives "hi from old".
     */
    private fun topic(id: Long, name: String) = VelsanorNotice.CustomizeImTopicV1().apply {
        this.id = id; topicName = name; textTopic = "hi from $name"; auditType = 2
    }

    /**
     * I14: a text template is named and added, and the open template list asks for the templates
     * again; an existing one is deleted.
     */
    @Test
    fun templateIsAddedAndDeleted() {
        // Built first and kept alive so that its list query, sent again when the add screen
        // closes, can be waited on and counted.
        val list = Robolectric.buildActivity(TopicActivity::class.java).setup()
        val query = "velsanorNotice/queryCustomizeImTopicListV1"
        val listed = sent(query)
        val add = "velsanorNotice/addCustomizeImTopicV1"
        val before = sent(add)
        val screen = Robolectric.buildActivity(AddTemplateActivity::class.java).setup()
        val activity = screen.get()
        activity.findViewById<EditText>(R.id.et_text).setText("nice to meet you")
        activity.findViewById<View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val naming = activity.supportFragmentManager.fragments.filterIsInstance<SetTemplateNameDialog>().single()
        naming.requireView().findViewById<EditText>(R.id.et_name).setText("greet")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        naming.requireView().findViewById<View>(R.id.tv_finish).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(before + 1, sent(add))
        assertTrue(activity.isFinishing)
        // Destroying the add screen is the step the open list is expected to answer with exactly
        // one new query.
        screen.destroy()
        idleUntil { sent(query) > listed }
        assertEquals(listed + 1, sent(query))
        list.destroy()

        val del = "velsanorNotice/delCustomizeImTopicV1"
        val delBefore = sent(del)
        val app = activity.application
        val intent = Intent(app, AddTemplateActivity::class.java)
            .putExtra("topic", VelsanorNotice.CustomizeImTopicV1.toByteArray(topic(9L, "old")))
        val edit = Robolectric.buildActivity(AddTemplateActivity::class.java, intent).setup()
        edit.get().findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { edit.get().isFinishing }
        assertEquals(delBefore + 1, sent(del))
        assertTrue(edit.get().isFinishing)
        edit.destroy()
    }
}
