package com.dorvarex.velsanor.richtext

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.richtext.api.IRichTextService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis

/** I56 / P8: the rich-text service renders a rich-text XML message into a TextView. */
@RunWith(RobolectricTestRunner::class)
class RichTextServiceTest {

    @Test
    fun richTextXmlIsRenderedIntoTheTextView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = TextView(activity)
        activity.setContentView(view)
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><richtext><content>" +
            "<text size=\"14\" color=\"#666666\">hello rich</text></content></richtext>"
        val service = Axis.getService(IRichTextService::class.java)!!
        // Set up as the app's launch task does.
        service.init()
        service.showRichText(activity, view, xml, null)
        val deadline = System.currentTimeMillis() + 5000
        while (!view.text.contains("hello rich") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(view.text.toString(), view.text.contains("hello rich"))
    }
}
