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
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.shortvideo.ShortVideoActivity
import com.duowan.voice.shortvideo.play.adapter.ShortVideoAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsanor.proto.svc.liveplay.nano.QueryVideosResp
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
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
 * instead, which opens the quick-match screen. V3: a video of the list opens the feed, whose end
 * (both videos are on screen) loads the server's next page without failing, and which can be left
 * again (its preloading and downloader stop with it).
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoListTest {

    private var host: ActivityController<FragmentActivity>? = null
    private val errors = mutableListOf<Throwable>()
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    private fun idleFor(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @After
    fun closeAndSignOut() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        host?.destroy()
        AuthFacade.logout()
        UserRepository.currentUserInfoLiveData.value = null
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it), test) }.firstOrNull() }

    /** Signed in from the login screen, after the app's start-up work, with the channel and sign-in module set up as at launch. */
    private fun signIn(phone: String) {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        idleFor(1000)
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("$phone", "1234")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyListOffersQuickMatchToAMan() {
        signIn("13710007001")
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

    @Test
    fun feedOfTwoVideosOpensAndCanBeLeft() {
        signIn("13710007002")
        fun page(first: Long) = QueryVideosResp().apply {
            videoUserInfos = Array(2) { i ->
                VideoUserInfo().apply { uid = 500L + i; videoId = first + i; videoUrl = "http://127.0.0.1:9/v$i.mp4"; coverUrl = "" }
            }
        }
        val open = withServerAnswers(mapOf("queryVideos" to page(70L))) {
            host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val activity = host!!.get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ShortVideoListFragment()).commitNow()
            idleFor(1000)
            val list = activity.findViewById<RecyclerView>(R.id.rv_video)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(ShortVideoActivity::class.java.name, open.component!!.className)

        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        withServerAnswers(mapOf("queryVideos" to page(80L))) {
            val feed = Robolectric.buildActivity(ShortVideoActivity::class.java, open).setup()
            idleFor(1000)
            val rv = feed.get().findViewById<RecyclerView>(R.id.rv_video)
            assertEquals(listOf(70L, 71L, 80L, 81L), (rv.adapter as ShortVideoAdapter).data.map { it.videoId })
            assertTrue(errors.toString(), errors.isEmpty())
            feed.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
