/*
 * Drives IPersonalService, looked up through Axis, from a bare FragmentActivity host.
 * showMedalDialog must add one MedalInfoDialog. A click on that dialog's content must start
 * SchemeActivity with the medal's link in the extra_uri extra. gotoProfileEditor must then start
 * ProfileEditActivity. The main looper is idled after the show and again after the click, so
 * pending work has run before fragments and started intents are read.
 */
package com.dorvarex.velsanor.personal

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.profile.dialog.MedalInfoDialog
import com.dorvarex.velsanor.profile.edit.ProfileEditActivity
import com.dorvarex.velsanor.schemalaunch.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis

/**
 * M13: IPersonalService shows a medal's dialog, whose tap follows the medal's app link, and opens
 * the profile editor.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalServiceTest {

    @Test
    fun medalDialogFollowsItsLinkAndEditorOpens() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val personal = Axis.getService(IPersonalService::class.java)!!
        personal.showMedalDialog(host, "Night owl", "Online after midnight", "velsanor://Me/Setting")
        // A DialogFragment is shown through a fragment transaction that commits later; without
        // this idle the fragment list would not hold the dialog yet and single() would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val medal = host.supportFragmentManager.fragments.filterIsInstance<MedalInfoDialog>().single()
        // The first child of android.R.id.content is the dialog's root layout, so clicking it is a
        // tap anywhere on the card.
        medal.requireDialog().findViewById<android.view.View>(android.R.id.content).let { content ->
            (content as android.view.ViewGroup).getChildAt(0).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The scheme start is read from the application's shadow, while the editor start below is
        // read from the host's; nextStartedActivity removes the intent it returns, so each start
        // is read once.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, link.component!!.className)
        assertEquals("velsanor://Me/Setting", link.getStringExtra("extra_uri"))

        // The last two arguments are empty strings; only the started component is checked.
        personal.gotoProfileEditor(host, "me", "", "")
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
