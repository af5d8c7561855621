package com.duowan.voice.shortvideo.list

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import com.velsanor.proto.svc.liveplay.nano.QueryVideosReq
import com.velsanor.proto.svc.liveplay.nano.QueryVideosResp
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.task.RPCTask
import java.time.Duration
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
 * instead, which opens the quick-match screen; a pull-up at the list's end asks for its next page.
 * V3: a video of the list opens the feed, whose end (its videos are on screen) asks for the single
 * videos after the list's cursor and appends them, as a pull-up then asks for the page after that;
 * the feed can be left again (its preloading and downloader stop with it).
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

    /** [layout] on a screen tall enough for its whole list: the list's end is on screen. */
    private fun wholeListShown(layout: View) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1080, 20000)
    }

    /** A pull-up as a finger makes it at the end of [layout]'s list, a while after the last one closed. */
    private fun pullUp(layout: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        wholeListShown(layout)
        val t = SystemClock.uptimeMillis()
        val h = layout.height.toFloat()
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.3f)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 540f, y * h, 0)) }
        idleFor(1000)
    }

    @Test
    fun feedOfTwoVideosOpensAndCanBeLeft() {
        signIn("13710007002")
        // The server's pages: each answers the cursor it is asked with two videos and the next cursor.
        val asked = mutableListOf<String>()
        val server = { p: RPCTask.RequestParam ->
            if (p.mFuncName != "queryVideos") null else QueryVideosReq.parseFrom(p.mRequestData).let { req ->
                asked += "${req.dataType} ${req.extend}"
                val n = req.extend.removePrefix("p").toIntOrNull() ?: 0
                QueryVideosResp().apply {
                    extend = "p${n + 1}"
                    videoUserInfos = Array(2) { i ->
                        VideoUserInfo().apply { uid = 500L + i; videoId = 70L + 10 * n + i; videoUrl = "http://127.0.0.1:9/v$i.mp4"; coverUrl = "" }
                    }
                }
            }
        }
        val open = withServerAnswers(server) {
            host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val activity = host!!.get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ShortVideoListFragment()).commitNow()
            idleFor(1000)
            pullUp(activity.findViewById(R.id.srl_video))
            val list = activity.findViewById<RecyclerView>(R.id.rv_video)
            assertEquals(listOf(70L, 71L, 80L, 81L), (list.adapter as ShortVideoListAdapter).data.map { it.videoId })
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(ShortVideoActivity::class.java.name, open.component!!.className)

        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        withServerAnswers(server) {
            val feed = Robolectric.buildActivity(ShortVideoActivity::class.java, open).setup()
            idleFor(1000)
            val rv = feed.get().findViewById<RecyclerView>(R.id.rv_video)
            wholeListShown(feed.get().findViewById(R.id.srl_video_play))
            idleFor(500)
            assertEquals(listOf(70L, 71L, 80L, 81L, 90L, 91L), (rv.adapter as ShortVideoAdapter).data.map { it.videoId })
            pullUp(feed.get().findViewById(R.id.srl_video_play))
            assertEquals(listOf("0 ", "0 p1", "1 p2", "1 p3"), asked)
            assertEquals(listOf(100L, 101L), (rv.adapter as ShortVideoAdapter).data.drop(6).map { it.videoId })
            assertTrue(errors.toString(), errors.isEmpty())
            feed.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
