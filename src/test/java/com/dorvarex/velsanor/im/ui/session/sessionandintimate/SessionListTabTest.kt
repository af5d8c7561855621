package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.ui.dialog.SessionDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis

/** I4 / I3: the IM service's session dialog opens with the all-sessions list inside it. */
@RunWith(RobolectricTestRunner::class)
class SessionListTabTest {

    @Test
    fun sessionDialogShowsTheSessionList() {
        val im = Axis.getService(IIMChatService::class.java)
        assertNotNull(im)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        im!!.showSessionDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SessionDialog>().firstOrNull()
        assertNotNull(activity.supportFragmentManager.fragments.toString(), dialog)
        val list = dialog!!.childFragmentManager.fragments.filterIsInstance<AllSessionFragment>().firstOrNull()
        assertNotNull(list)
        assertTrue(list!!.isAdded && list.view != null)
    }
}
