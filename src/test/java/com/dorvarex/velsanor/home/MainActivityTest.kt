package com.dorvarex.velsanor.home

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.home.page.home.HomeFragment
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.withServerAnswers
import com.yy.spf.proto.nano.SpfMission
import com.yy.spf.proto.nano.SpfRelationshipchain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * S16 / H1: after sign-in the main screen opens on its Home tab, the recommended feed's page, and
 * each tab of the bar shows its own page.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {


    private var main: ActivityController<MainActivity>? = null

    /** Closed and signed out, as the other tests of this process expect. */
    @After
    fun signOut() {
        main?.destroy()
        AuthFacade.logout()
    }

    @Test
    fun signedInMainScreenOpensOnHomeTab() {
        // The app's start-up work runs to its end first (it may sign a previous account in again).
        idleUntil(1000) { false }
        // The sign-in module, set up as the launch task does once the user has agreed to the terms.
        Axis.getService(ILoginService::class.java)!!.init(1L)
        // Signed in from the login screen, whose model takes the sign-in's events.
        LoginViewModel().loginWithSms("13700000001", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())

        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = main!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        assertEquals(0, pager.currentItem)
        val page = main.supportFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }
        assertTrue(page.toString(), page is HomeFragment)

        // The Me tab's mission progress and relation counts as the server answers them.
        val answers = mapOf(
            "getMissionProgressInfo" to SpfMission.GetMissionProgressInfoResp().apply {
                missionProgressMsg = SpfMission.MissionProgressMsg().apply {
                    missionDetailProgressMsgList = arrayOf(SpfMission.MissionDetailProgressMsg().apply { missionTargetScore = 100 })
                }
            },
            "queryRelationshipStatisticsInfo" to SpfRelationshipchain.QueryRelationshipStatisticsInfoResp().apply {
                relationshipStatisticsInfo = SpfRelationshipchain.RelationshipStatisticsInfo()
            })
        val tabs = main.findViewById<ViewGroup>(R.id.tabContainer)
        val adapter = pager.adapter as FragmentPagerAdapter
        val shown = withServerAnswers(answers) { (0 until tabs.childCount).map { i ->
            tabs.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            (0 until adapter.count).map(adapter::getItem).single { it.isResumed }
        } }
        assertEquals(shown.toString(), tabs.childCount, shown.map { it.javaClass }.toSet().size)
    }
}
