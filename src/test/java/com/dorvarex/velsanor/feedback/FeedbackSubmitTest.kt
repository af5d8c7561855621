package com.dorvarex.velsanor.feedback

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.feedback.activity.FeedbackActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * M20 / P6: IFeedbackLogService opens the feedback page; submit waits for a message, a written one is
 * sent with the logs, and with no network the upload fails and the page says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackSubmitTest {

    @Test
    fun feedbackIsSentAndItsFailedUploadShown() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IFeedbackLogService::class.java)!!.toFeedback(me, 0)
        val intent = shadowOf(me).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

        assertFalse(page.findViewById<TextView>(R.id.tv_submit).isEnabled)

        page.findViewById<EditText>(R.id.et_feedback_msg).setText("app freezes")
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals(page.getString(R.string.feedback_toast_submit_before), ShadowToast.getTextOfLatestToast())

        val failed = page.getString(R.string.feedback_toast_submit_failed)
        val deadline = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast() != failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
    }
}
