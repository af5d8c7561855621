package com.dorvarex.velsanor.personal

import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.CompleteProgressBar
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.personal.activity.RelationShipActivity
import com.dorvarex.velsanor.personal.activity.SettingActivity
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.personal.dialog.PayChatShowIndexDialog
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import com.yy.spf.proto.nano.SpfMission
import com.yy.spf.proto.nano.SpfRelationshipchain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import java.time.Duration

/**
 * M1: the Me tab (IPersonalService.getMe) shows the relation counts the server answers; its friends
 * and settings entries open their pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalFragmentTest {

    private var host: ActivityController<FragmentActivity>? = null

    /** Closed (its observers of the shared profile go with it) and signed out. */
    @After
    fun signOut() {
        host?.destroy()
        UserRepository.userInfoCache.remove(AuthModelHolder.getUid())
        UserRepository.currentUserInfoLiveData.value = null
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    /** Signed in as [uid], the backend channel started. */
    private fun signIn(uid: Long) {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(uid).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    /** The Me tab (IPersonalService.getMe) in a host activity. */
    private fun showMe(): PersonalFragment {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val me = Axis.getService(IPersonalService::class.java)!!.getMe() as PersonalFragment
        host!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        return me
    }

    @Test
    fun meTabShowsCountsAndOpensEntries() {
        signIn(43L)
        val me = showMe()
        val host = host!!.get()
        // The relation server's counts, as the tab's view model receives them.
        PersonalFragment.getPersonalViewModel(me)!!.relationshipStatisticsInfo.value =
            SpfRelationshipchain.QueryRelationshipStatisticsInfoResp().apply {
                relationshipStatisticsInfo = SpfRelationshipchain.RelationshipStatisticsInfo().apply {
                    duplexRelationshipNum = 3; singleActiceNum = 5; singlePassiveNum = 7
                }
            }
        // Entries ignore taps within 1.5 s of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("3", me.requireView().findViewById<TextView>(R.id.tv_friends).text.toString())
        assertEquals("7", me.requireView().findViewById<TextView>(R.id.tv_followers).text.toString())

        me.requireView().findViewById<View>(R.id.ll_friends).performClick()
        assertEquals(RelationShipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        me.requireView().findViewById<View>(R.id.ll_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /**
     * M1, M2: with her profile (a woman, userType 4), the mission progress and the relation counts as
     * the server answers them, the Me tab shows the show-index row (the progress bar takes an answered
     * progress; only the stand-in's empty one throws). Its explain icon opens
     * PayChatShowIndexDialog; switching it on sends velsanorUser/saveIndexShow and shows the tip.
     */
    @Test
    fun showIndexSwitchIsSavedAndExplained() {
        signIn(47L)
        // As a login answer with indexShowStatus 0 leaves it.
        UserRepository.visitorEnabled = false
        val user = VelsanorUser.GetUserInfosResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 47L; nickName = "Ann"; gender = 0; userType = 4 })
        }
        val progress = SpfMission.GetMissionProgressInfoResp().apply {
            missionProgressMsg = SpfMission.MissionProgressMsg().apply {
                missionDetailProgressMsgList = arrayOf(SpfMission.MissionDetailProgressMsg().apply {
                    missionScore = 60; missionTargetScore = 100
                })
            }
        }
        val counts = SpfRelationshipchain.QueryRelationshipStatisticsInfoResp().apply {
            relationshipStatisticsInfo = SpfRelationshipchain.RelationshipStatisticsInfo()
        }
        val answers = mapOf("getUserInfos" to user, "getMissionProgressInfo" to progress,
            "queryRelationshipStatisticsInfo" to counts)
        withServerAnswers(answers) {
            val me = showMe()
            // As the home screen does when the Me tab is picked: it asks for my profile.
            me.onTabSelect()
            val row = me.requireView().findViewById<View>(R.id.ll_show_index)
            idleUntil { row.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, row.visibility)
            // M1: the profile card shows her name.
            assertEquals("Ann", me.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            me.requireView().findViewById<View>(R.id.show_index_explain).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host!!.get().supportFragmentManager.fragments.any { it is PayChatShowIndexDialog })

            val switch = me.requireView().findViewById<Switch>(R.id.show_index_switch)
            assertFalse(switch.isChecked)
            val before = YYServiceCore.getInstance().requests.size
            switch.isPressed = true
            switch.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == me.getString(R.string.show_index_open_tips) }
            assertTrue(YYServiceCore.getInstance().requests.drop(before).contains("velsanorUser/saveIndexShow"))
            assertEquals(me.getString(R.string.show_index_open_tips), ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * With my completeness (45) and the mission progress as the server answers them, the
     * Me tab's progress bar, laid out 1000 px wide, fills 45% of it.
     */
    @Test
    fun progressBarTakesTheAnsweredWidth() {
        signIn(48L)
        val user = VelsanorUser.GetUserInfosResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 48L; gender = 0; completeness = 45 })
        }
        val progress = SpfMission.GetMissionProgressInfoResp().apply {
            missionProgressMsg = SpfMission.MissionProgressMsg().apply {
                missionDetailProgressMsgList = arrayOf(SpfMission.MissionDetailProgressMsg().apply {
                    missionScore = 30; missionTargetScore = 100
                })
            }
        }
        val counts = SpfRelationshipchain.QueryRelationshipStatisticsInfoResp().apply {
            relationshipStatisticsInfo = SpfRelationshipchain.RelationshipStatisticsInfo()
        }
        withServerAnswers(mapOf("getUserInfos" to user, "getMissionProgressInfo" to progress, "queryRelationshipStatisticsInfo" to counts)) {
            val me = showMe()
            me.onTabSelect()
            val bar = me.requireView().findViewById<CompleteProgressBar>(R.id.cpb_progress)
            val title = bar.findViewById<TextView>(R.id.tv_progress_title)
            idleUntil { title.text.contains("45") }
            // As a layout pass of the window that shows the bar at that width.
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            bar.layout(0, 0, 1000, bar.measuredHeight)
            bar.viewTreeObserver.dispatchOnGlobalLayout()
            assertEquals(450, bar.findViewById<View>(R.id.view_progress_up).layoutParams.width)
        }
    }

    /** A mission progress that comes while the Me tab has no view (detached, as a pager does) is passed over. */
    @Test
    fun progressWithoutTheViewIsPassedOver() {
        signIn(50L)
        val me = showMe()
        shadowOf(Looper.getMainLooper()).idle()
        host!!.get().supportFragmentManager.beginTransaction().detach(me).commitNow()
        ViewModelProvider(me)[ProfileViewModel::class.java].missionProgressLiveData.value =
            SpfMission.GetMissionProgressInfoResp().apply {
                missionProgressMsg = SpfMission.MissionProgressMsg().apply {
                    missionDetailProgressMsgList = arrayOf(SpfMission.MissionDetailProgressMsg().apply {
                        missionScore = 30; missionTargetScore = 100
                    })
                }
            }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(me.view)
    }

    /**
     * The Me page scrolls under its toolbar (nsv_main holds it); in the app's flavour
     * (tcduiai, as its launch sets it) the toolbar takes its gradient once the page is 400 px down.
     */
    @Test
    fun pageScrollsUnderTheToolbar() {
        signIn(49L)
        val flavor = BasicConfig.getFlavor()
        BasicConfig.setFlavor("tcduiai")
        try {
            val me = showMe()
            shadowOf(Looper.getMainLooper()).idle()
            val page = me.requireView().findViewById<NestedScrollView>(R.id.nsv_main)
            val toolbar = me.requireView().findViewById<View>(R.id.toolbar)
            assertNull(toolbar.background)
            repeat(5) { if (page.scrollY <= 400) dragUp(page) }
            assertTrue("scrolled ${page.scrollY}", page.scrollY > 400)
            assertNotNull(toolbar.background)
        } finally {
            BasicConfig.setFlavor(flavor)
        }
    }
}
