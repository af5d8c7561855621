package com.dorvarex.velsanor.personal

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.personal.activity.RelationShipActivity
import com.dorvarex.velsanor.personal.activity.SettingActivity
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.yy.spf.proto.nano.SpfRelationshipchain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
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
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun meTabShowsCountsAndOpensEntries() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(43L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()

        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = host!!.get()
        val me = Axis.getService(IPersonalService::class.java)!!.getMe() as PersonalFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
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
}
