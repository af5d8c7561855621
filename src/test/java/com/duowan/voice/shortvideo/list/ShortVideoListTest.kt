package com.duowan.voice.shortvideo.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.home.quick.view.QuickMatchActivity
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.repository.UserRepository
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * V2: the video list asks the server for videos; with none, a man is offered quick matching
 * instead, which opens the quick-match screen.
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoListTest {

    private var host: ActivityController<FragmentActivity>? = null

    private fun idleFor(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @After
    fun closeAndSignOut() {
        host?.destroy()
        AuthFacade.logout()
        UserRepository.currentUserInfoLiveData.value = null
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it), test) }.firstOrNull() }

    @Test
    fun emptyListOffersQuickMatchToAMan() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        idleFor(1000)
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710007001", "1234")
        shadowOf(Looper.getMainLooper()).idle()
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 1 })

        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host!!.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ShortVideoListFragment()).commitNow()
        idleFor(1000)
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/queryVideos"))

        val empty = find(activity.window.decorView) { it is EmptyListRetryContent }!!
        assertEquals(activity.getString(R.string.short_video_list_empty), empty.findViewById<TextView>(R.id.tv_title).text.toString())
        empty.findViewById<View>(R.id.btn_click).performClick()
        assertEquals(QuickMatchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
