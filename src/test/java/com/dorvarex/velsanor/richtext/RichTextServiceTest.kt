/*
 * Feeds rich-text XML to IRichTextService.showRichText, with a TextView as the activity's content,
 * and checks what the view ends up showing. The text is not yet there when showRichText returns.
 * Each test therefore loops for up to 5 s, idling the main looper and sleeping 50 ms per pass,
 * until the expected words show. The asserts run after the loop whether it found the words or
 * timed out. The second test also inspects the spans and fires the link's click to check what the
 * callback receives.
 */
package com.dorvarex.velsanor.richtext

import android.os.Looper
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.richtext.api.IRichTextService
import org.junit.Assert.assertEquals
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
        // The deadline uses the wall clock, not looper time, because each pass sleeps on the real
        // thread.
        val deadline = System.currentTimeMillis() + 5000
        while (!view.text.contains("hello rich") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // view.text is the failure message, so a timeout shows what was rendered instead.
        assertTrue(view.text.toString(), view.text.contains("hello rich"))
    }

    /** I56 / I40: a rich text keeps its colour and size, and a tap on its link hands the url on. */
    @Test
    fun richTextStylesAndLinkReachTheView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = TextView(activity)
        activity.setContentView(view)
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><richtext><content>" +
            "<text size=\"20px\" color=\"#FF0000\">red</text>" +
            "<action url=\"velsanor%3A%2F%2Fprofile\"><text>go</text></action></content></richtext>"
        val service = Axis.getService(IRichTextService::class.java)!!
        service.init()
        var tapped: String? = null
        service.showRichText(activity, view, xml) { tapped = it }
        val deadline = System.currentTimeMillis() + 5000
        while (!view.text.contains("go") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The cast throws ClassCastException if the view got plain text without spans.
        val text = view.text as Spanned
        // Range 0 to 3 covers "red"; #FF0000 becomes ARGB 0xFFFF0000 with full alpha, and toInt()
        // is needed because that literal is a Long beyond Int's range.
        assertEquals(0xFFFF0000.toInt(), text.getSpans(0, 3, ForegroundColorSpan::class.java).single().foregroundColor)
        // "20px" should yield an AbsoluteSizeSpan of size 20; single() also requires exactly one
        // size span over "red".
        assertEquals(20, text.getSpans(0, 3, AbsoluteSizeSpan::class.java).single().size)
        // Calls the only ClickableSpan's onClick directly instead of simulating a touch.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(view)
        assertEquals("velsanor://profile", tapped)
    }
}
