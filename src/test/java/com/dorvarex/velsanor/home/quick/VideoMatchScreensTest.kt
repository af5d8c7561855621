package com.dorvarex.velsanor.home.quick

import com.dorvarex.velsanor.awaitLaunchTasks
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.widget.AvatarRollView
import com.dorvarex.velsanor.home.quick.view.QuickMatchActivity
import com.dorvarex.velsanor.home.videomatch.VideoMatchActivity
import com.dorvarex.velsanor.home.videomatch.VideoMatchViewModel
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * Matching screens: C14 the video match page asks the server for a match and offers a rematch
 * after 30 s, C15 a man's quick-match page starts matching.
 */
@RunWith(RobolectricTestRunner::class)
class VideoMatchScreensTest {

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }


    @Test
    fun videoMatchAsksForAMatchAndOffersARematch() {
        val match = "velsanorLivePlay/queryOne2oneVideoMatchInfo"
        val before = sent(match)
        val activity = Robolectric.buildActivity(VideoMatchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { sent(match) == before + 1 }
        assertEquals(before + 1, sent(match))

        // No one matched within 30 s: the waiting dialog; holding on matches again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { sent(match) == before + 2 }
        assertEquals(before + 2, sent(match))
        assertEquals(activity.getString(R.string.match_game_start), ShadowToast.getTextOfLatestToast())
        activity.finish()
    }

    /** C14: a match found before the 30 s are up starts the call: the waiting dialog does not pop up after it. */
    @Test
    fun matchFoundBringsNoWaitingDialog() {
        val found = VelsanorLiveplay.QueryOne2oneVideoMatchInfoResp().apply { payCharUid = 1007L }
        var matched: Long? = null
        val activity = withServerAnswers(mapOf("queryOne2oneVideoMatchInfo" to found)) {
            Robolectric.buildActivity(VideoMatchActivity::class.java).setup().get().also {
                ViewModelProvider(it).get(VideoMatchViewModel::class.java).observeMatchedUid(it, Observer { uid -> matched = uid })
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                idleUntil { matched == 1007L }
            }
        }
        assertEquals(1007L, matched)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonDialog })
        activity.finish()
    }

    @Test
    fun quickMatchStartsMatching() {
        val before = sent("findyouLivePlay/startMatch")
        val activity = Robolectric.buildActivity(QuickMatchActivity::class.java).setup().get()
        // The first visit shows the guide, which starts matching by itself after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { sent("findyouLivePlay/startMatch") == before + 1 }
        assertEquals(before + 1, sent("findyouLivePlay/startMatch"))
        // The server accepted (code 0): no failure is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_match_failed).visibility)

        activity.findViewById<View>(R.id.tv_quit_quick_match).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** C15: the recent visitors' avatars roll while three or more, and stand still in a row once two are left. */
    @Test
    fun visitorAvatarsStandStillWhenTwoAreLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val avatars = AvatarRollView(activity)
        activity.setContentView(avatars)
        avatars.upDataAvatars(arrayOf("a", "b", "c"), false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        avatars.upDataAvatars(arrayOf("a", "b"), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, avatars.childCount)

        // Away from the tab and back.
        avatars.onPause()
        avatars.onResume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, avatars.childCount)
    }

    /** The avatars stop rolling while their row is off screen, and roll again once it is back. */
    @Test
    fun visitorAvatarsStopRollingWhileDetached() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val avatars = AvatarRollView(activity)
        activity.setContentView(avatars)
        avatars.upDataAvatars(arrayOf("a", "b", "c"), false)
        val order = { (0 until avatars.childCount).map { avatars.getChildAt(it) } }
        val detached = order()

        (avatars.parent as ViewGroup).removeView(avatars)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(detached, order())

        activity.setContentView(avatars)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(detached, order())
    }

    /** A row that showed one visitor shows every avatar at 22dp once more visitors come. */
    @Test
    fun visitorAvatarsKeepTheirSizeAfterASingleVisitor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val avatars = AvatarRollView(activity)
        activity.setContentView(avatars)
        avatars.upDataAvatars(arrayOf("a"), false)
        avatars.upDataAvatars(arrayOf("a", "b"), false)
        val size = DensityUtils.dp2px(22)
        for (i in 0 until avatars.childCount) {
            assertEquals(size, avatars.getChildAt(i).layoutParams.width)
            assertEquals(size, avatars.getChildAt(i).layoutParams.height)
        }
    }
}
