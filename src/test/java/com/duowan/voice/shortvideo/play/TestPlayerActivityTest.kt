package com.duowan.voice.shortvideo.play

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** V6: the player test screen: adding a player puts its video view on screen, and start is passed on to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestPlayerActivityTest {

    @Test
    fun addPlayerThenStart() {
        BasicConfig.setAppContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TestPlayerActivity::class.java).setup().get()
        val video = activity.findViewById<ViewGroup>(R.id.fl_video)
        assertEquals(0, video.childCount)

        // The buttons take a click only 1.5 s after the clock's start or their last click.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btn_add_player).performClick()
        assertEquals("addPlayer", ShadowToast.getTextOfLatestToast())
        assertEquals(1, video.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btn_start).performClick()
        assertEquals("start", ShadowToast.getTextOfLatestToast())
    }
}
