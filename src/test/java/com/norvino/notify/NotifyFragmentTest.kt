/*
 * Shows a NotifyFragment dialog in a bare FragmentActivity after giving it a content fetcher that
 * returns a prepared page under the tag "page". The test then checks that the dialog's child
 * fragment manager holds that same page.
 */
package com.norvino.notify

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notice dialog shows the page its content fetcher supplies. */
@RunWith(RobolectricTestRunner::class)
class NotifyFragmentTest {

    @Test
    fun showsTheFetchersPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = NotifyBaseFragment()
        val notify = NotifyFragment().apply {
            contentFetcher = object : IContentFetcher {
                override fun fetchFragment(context: Context?): Any = page
                override fun fragmentTag(): String = "page"
            }
        }
        notify.show(host.get().supportFragmentManager, "notify")
        // show() commits the dialog asynchronously. Idling the main looper runs the pending
        // transactions, so the child page is in place before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame, not assertEquals: the fragment found under "page" must be the very object
        // the fetcher returned.
        assertSame(page, notify.childFragmentManager.findFragmentByTag("page"))
        // Destroying the host tears down the dialog along with it.
        host.destroy()
    }
}
